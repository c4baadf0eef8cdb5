/*
 * Shows refuel orders as a paged list. setItems swaps in the list of the first page, appendItems
 * adds later pages to that same list, and MyOrderItemRefuleViewHolder.bindData fills each row.
 */
package com.lorridor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorridor.base.BaseRecyclerViewAdapter;
import com.lorridor.bean.refuel.MyOrderRefuleBean;
import com.lorridor.viewholder.MyOrderItemRefuleViewHolder;

import java.util.List;

/**
 * ********************************************************************************************<br>
 * <br>
 * FILENAME: com.lorridor.adapter<br>
 * <br>
 * DESCRIPTION:
 * 加油订单 Adapter<br>
 * <br>
 * <br>
 * *********************************************************************************************
 */

public class MyOrderItemRefuleAdapter extends BaseRecyclerViewAdapter {

    private List<MyOrderRefuleBean.ItemsBean> items;

    public MyOrderItemRefuleAdapter(Context context) {
        super(context);
    }

    public void setItems(List<MyOrderRefuleBean.ItemsBean> items) {
        this.items = items;
    }

    /**
     * Adds into the list last passed to setItems, so setItems must have been given a non-null list
     * first. Null or empty pages are ignored.
     */
    public void appendItems(List<MyOrderRefuleBean.ItemsBean> list) {
        if (list != null && list.size() > 0) {
            items.addAll(list);
        }
    }

    @Override
    public int getCustomItemCount() {
        // Clears the inherited type cache on every count, so no row keeps a stored view type. A
        // null or empty list gives 0 rows.
        viewTypeCache.clear();
        return items != null && items.size() > 0 ? items.size() : 0;
    }

    @Override
    protected void onBindCustomItemView(RecyclerView.ViewHolder holder, int position) {
        ((MyOrderItemRefuleViewHolder) holder).bindData(items.get(position));
    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomItemViewHolder(ViewGroup parent, int viewType) {
        return new MyOrderItemRefuleViewHolder(context, parent);
    }

}
