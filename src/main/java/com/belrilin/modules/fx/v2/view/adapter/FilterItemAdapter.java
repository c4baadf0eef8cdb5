/*
 * Shows one filter group's options as selectable text cells and turns each tap into an event on
 * the default EventBus instead of changing selection locally. A tap on an unselected cell posts an
 * IntPair of group index and option position. A tap on a selected cell posts a MutableIntPair with
 * the same two numbers. The receiver of those events updates the beans and rebinds.
 */
package com.belrilin.modules.fx.v2.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.belrilin.modules.fx.v2.bean.ConfigOptionBean;
import com.belrilin.modules.fx.v2.bean.pair.IntPair;
import com.belrilin.modules.fx.v2.bean.pair.MutableIntPair;
import com.belrilin.modules.fx.v2.view.FilterItemTextView;
import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: 商品筛选项列表
 **/
public class FilterItemAdapter extends RecyclerView.Adapter {

    private List<ConfigOptionBean> items;
    private Context context;
    /**
     * Index of this group in the outer filter list; it is sent with every click event so receivers
     * can tell which group a tap belongs to.
     */
    private int groupIndex;

    public FilterItemAdapter(Context context, List<ConfigOptionBean> items, int groupIndex) {
        this.context = context;
        this.items = items;
        this.groupIndex = groupIndex;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem(((FilterItemViewHolder) holder), position);
    }

    @NonNull
    public FilterItemViewHolder createItemHolder(@NonNull ViewGroup parent, int viewType) {
        return new FilterItemViewHolder(context, parent);
    }

    public void bindItem(@NonNull FilterItemViewHolder holder, int position) {
        // The selected look comes only from the bean's isSelected, so each bind shows whatever the
        // data says.
        holder.itemText.setText(items.get(position).getName());
        holder.itemText.setSelected(items.get(position).isSelected());
        holder.itemView.setOnClickListener(v -> {
            // The branch reads the view's selected state that was set at bind time; for example,
            // option 5 of group 2, unselected, posts IntPair(2, 5).
            if (!holder.itemText.isSelected()) {
                //选择改为选中
                EventBus.getDefault().post(new IntPair(groupIndex, position));
            } else {
                //取消选择
                EventBus.getDefault().post(new MutableIntPair(groupIndex, position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    class FilterItemViewHolder extends BaseViewHolder {

        FilterItemTextView itemText;

        public FilterItemViewHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.fx_view_filter_list_item);
            itemText = itemView.findViewById(R.id.tv_item);
        }
    }
}
