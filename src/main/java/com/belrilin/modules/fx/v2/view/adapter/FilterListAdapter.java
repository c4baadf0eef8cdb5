/*
 * Lists filter groups, each row a title over a nested grid of options that FilterItemAdapter
 * fills. Each bind gives the nested grid a new GridLayoutManager and a fresh FilterItemAdapter
 * whose group index is the row position, so option clicks can be matched back to their group. The
 * grid has four columns, or two for the first row when wideFirstRow is set. A spacing decoration
 * sets the gaps by column.
 */
package com.belrilin.modules.fx.v2.view.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrilin.modules.fx.v2.bean.ConfigFilterBean;
import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;

import java.util.List;

/**
 * Description: 商品筛选项列表
 **/
public class FilterListAdapter extends RecyclerView.Adapter {

    private List<ConfigFilterBean> filters;
    private Context context;

    /**
     * When true, row 0 uses a two-column grid; it is read at bind time, so changing it takes a
     * rebind to show.
     */
    private boolean wideFirstRow;

    public void setWideFirstRow(boolean wide) {
        this.wideFirstRow = wide;
    }

    public FilterListAdapter(Context context, List<ConfigFilterBean> filters) {
        this.filters = filters;
        this.context = context;
    }

    /**
     * Returns the same list passed to the constructor, so edits made through it change what is
     * bound.
     */
    public List<ConfigFilterBean> getFilters() {
        return filters;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createFilterHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindFilter((FilterViewHolder) holder, position);
    }

    @NonNull
    public FilterViewHolder createFilterHolder(@NonNull ViewGroup parent, int viewType) {
        return new FilterViewHolder(context, parent);
    }

    public void bindFilter(@NonNull FilterViewHolder holder, int position) {
        holder.bind(filters.get(position), position);
    }

    @Override
    public int getItemCount() {
        return filters == null ? 0 : filters.size();
    }

    class FilterSpacingDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);

            // Reads the span index from the grid's layout params, so this decoration only fits
            // inside a GridLayoutManager.
            int spanIndex = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
            // With four columns, column 0 gets the space_08px gap on its right, column 3 on its
            // left, and columns 1 and 2 on both sides; in the two-column grid span 1 takes the
            // last branch and gets both sides.
            if (spanIndex == 0) {
                outRect.right = context.getResources().getDimensionPixelOffset(R.dimen.space_08px);
            } else if (spanIndex == 3) {
                outRect.left = context.getResources().getDimensionPixelOffset(R.dimen.space_08px);
            } else {
                outRect.left = context.getResources().getDimensionPixelOffset(R.dimen.space_08px);
                outRect.right = context.getResources().getDimensionPixelOffset(R.dimen.space_08px);
            }
        }
    }

    class FilterViewHolder extends BaseViewHolder {

        TextView titleView;
        RecyclerView optionsRecycler;

        public FilterViewHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.fx_view_filter_list);
            optionsRecycler = itemView.findViewById(R.id.item_recycler_view);
            // Nested scrolling is off so the inner grid moves with the outer list instead of
            // scrolling on its own.
            optionsRecycler.setNestedScrollingEnabled(false);
            titleView = itemView.findViewById(R.id.tv_title);
        }

        public void bind(ConfigFilterBean filterBean, int itemPosition) {
            titleView.setText(filterBean.getFilterName());
            // Example: with wideFirstRow set, position 0 gets 2 columns and position 1 gets 4.
            GridLayoutManager layoutManager = new GridLayoutManager(context, itemPosition == 0 && wideFirstRow ? 2 : 4);
            optionsRecycler.setLayoutManager(layoutManager);
            // Holders are reused, so the decoration is added only on the first bind; adding it on
            // every bind would stack the offsets.
            if (optionsRecycler.getItemDecorationCount() == 0) {
                optionsRecycler.addItemDecoration(new FilterSpacingDecoration());
            }
            // The row position doubles as the group index carried in the option click events.
            optionsRecycler.setAdapter(new FilterItemAdapter(context, filterBean.getOptions(), itemPosition));
        }
    }
}
