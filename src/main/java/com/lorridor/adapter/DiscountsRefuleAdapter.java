/*
 * Lists discounted refuel entries. Each row is bound with its item bean and the shared gasoline
 * list passed to the constructor. Row clicks are forwarded with their position to an optional
 * listener. Items are set or appended with no position cache, so the count comes straight from the
 * list.
 */
package com.lorridor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lorridor.base.BaseRecyclerViewAdapter;
import com.lorridor.bean.refuel.DiscountsRefuleBean;
import com.lorridor.viewholder.DiscountsRefuleViewHolder;

import java.util.List;

public class DiscountsRefuleAdapter extends BaseRecyclerViewAdapter {
    private List<DiscountsRefuleBean.ItemsBean> items;
    private List<DiscountsRefuleBean.GasolineBean> gasolines;

    public DiscountsRefuleAdapter(Context context, List<DiscountsRefuleBean.GasolineBean> list) {
        super(context);
        this.gasolines = list;
    }

    public void setItems(List<DiscountsRefuleBean.ItemsBean> items) {
        this.items = items;
    }

    public void appendItems(List<DiscountsRefuleBean.ItemsBean> items) {
        if (items != null && items.size() > 0) {
            // Needs an earlier setItems with a non-null, growable list; the entries are added to
            // that same list object.
            this.items.addAll(items);
        }
    }

    @Override
    public int getCustomItemCount() {
        // Empties the inherited viewTypeCache on every count call, so no per-position types are
        // kept. The create callback ignores viewType either way.
        viewTypeCache.clear();
        return items != null && items.size() > 0 ? items.size() : 0;
    }

    @Override
    protected void onBindCustomItemView(RecyclerView.ViewHolder holder, final int position) {
        DiscountsRefuleViewHolder viewHolder = (DiscountsRefuleViewHolder) holder;
        final DiscountsRefuleBean.ItemsBean itemsBean = items.get(position);
        // A null bean skips both binding and the click listener, so a recycled holder keeps its
        // previous content and handler.
        if (itemsBean != null) {
            viewHolder.bind(itemsBean, gasolines);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a listener, clicks are ignored; the reported position is the one
                    // captured at bind time.
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v, position);
                    }
                }
            });
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomItemViewHolder(ViewGroup parent, int viewType) {
        return new DiscountsRefuleViewHolder(context, parent);
    }

    private onDisCountsRrefuleListener itemClickListener;

    public void setItemClickListener(onDisCountsRrefuleListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface onDisCountsRrefuleListener {
        void onItemClick(View view, int position);
    }
}
