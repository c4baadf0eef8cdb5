/*
 * Flattens a map from group name to ExpressBean lists into one sequence of positions: each group
 * adds a header row with its key, followed by one row per item. getCustomItemCount builds the
 * headers and items SparseArrays and the inherited viewTypeCache, all keyed by position. Binding
 * and holder creation read them back by position or view type. Tapping an item row passes its bean
 * to the OnItemChooseListener. Groups appear in the map's iteration order, and the footer is
 * turned off in the constructor.
 */
package com.velvovan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvovan.bean.ExpressBean;
import com.lorridor.R;
import com.lorridor.base.BaseRecyclerViewAdapter;
import com.lorridor.uicomoponent.base.BaseViewHolder;

import java.util.List;
import java.util.Map;

public class ExpressAdapter extends BaseRecyclerViewAdapter {
    private static final int TYPE_HEADER = 0x10002;
    private static final int TYPE_ITEM = 0x10003;
    private SparseArray<String> headers;
    private SparseArray<ExpressBean> items;
    private OnItemChooseListener listener;
    Map<String, List<ExpressBean>> groups;
    /**
     * -1 means the position tables have not been built yet.
     */
    private int count = -1;

    public ExpressAdapter(Context context, Map<String, List<ExpressBean>> groups, OnItemChooseListener listener) {
        super(context);
        headers = new SparseArray<>();
        items = new SparseArray<>();
        setUseFooter(false);
        this.groups = groups;
        this.listener = listener;
    }

    @Override
    public int getCustomItemCount() {
        // Example: {"A": [x, y], "B": [z]} in that order gives header A at 0, x at 1, y at 2,
        // header B at 3 and z at 4, for a count of 5.
        if (count < 0) {
            count = 0;
            viewTypeCache.clear();
            // All three tables are cleared together, so no position keeps an entry from an earlier
            // build.
            items.clear();
            headers.clear();
            if (groups != null) {
                for (Map.Entry<String, List<ExpressBean>> entry : groups.entrySet()) {
                    headers.put(count, entry.getKey());
                    viewTypeCache.put(count, TYPE_HEADER);
                    count++;
                    for (ExpressBean item : entry.getValue()) {
                        items.put(count, item);
                        viewTypeCache.put(count, TYPE_ITEM);
                        count++;
                    }
                }
            }

        }
        return count;
    }

    @Override
    protected void onBindCustomItemView(RecyclerView.ViewHolder viewHolder, int i) {
        // The type cached for the position decides which table and holder class apply.
        if (viewTypeCache.get(i) == TYPE_HEADER) {
            ExpressHeaderViewHolder holder = (ExpressHeaderViewHolder) viewHolder;
            holder.nameView.setText(headers.get(i));
        } else if (viewTypeCache.get(i) == TYPE_ITEM) {
            ExpressItemViewHolder holder = (ExpressItemViewHolder) viewHolder;
            holder.nameView.setText(items.get(i).getName());
            holder.nameView.setOnClickListener(v -> {
                // The lambda reads the bean at the position captured when the row was bound.
                listener.onItemChoose(items.get(i));
            });
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomItemViewHolder(ViewGroup viewGroup, int i) {
        if (i == TYPE_ITEM) {
            return new ExpressItemViewHolder(context, viewGroup);
        } else if (i == TYPE_HEADER) {
            return new ExpressHeaderViewHolder(context, viewGroup);
        }
        // View types other than the two defined here get no holder.
        return null;
    }


    class ExpressItemViewHolder extends BaseViewHolder {
        public TextView nameView;

        public ExpressItemViewHolder(Context context, ViewGroup viewGroup) {
            super(context, viewGroup, R.layout.velvovan_vh_express_item);

            nameView = itemView.findViewById(R.id.tv_name);
        }
    }

    /**
     * Headers reuse the item layout and differ only in the text they show.
     */
    class ExpressHeaderViewHolder extends BaseViewHolder {
        public TextView nameView;

        public ExpressHeaderViewHolder(Context context, ViewGroup viewGroup) {
            super(context, viewGroup, R.layout.velvovan_vh_express_item);

            nameView = itemView.findViewById(R.id.tv_name);
        }
    }

    public interface OnItemChooseListener {
        void onItemChoose(ExpressBean item);
    }
}
