/*
 * Shows refund orders in a RecyclerView, one RefundItemViewHolder per order. setOrders and
 * addOrders change the list and set itemCount to -1. getCustomItemCount then recounts on its next
 * call, and each row binds the order at its own position.
 */
package com.velvovan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.velvovan.bean.OrderBean;
import com.velvovan.viewholder.RefundItemViewHolder;
import com.lorridor.base.BaseRecyclerViewAdapter;

import java.util.List;

public class RefundOrderAdapter extends BaseRecyclerViewAdapter {

    private List<OrderBean> orders;

    /**
     * -1 marks the cached count as stale, so the next getCustomItemCount call recounts it.
     */
    private int itemCount = -1;

    private static final int ITEM_TYPE_ORDER = 0x10002;

    public RefundOrderAdapter(Context context) {
        super(context);
    }

    public void setOrders(List<OrderBean> orders) {
        itemCount = -1;
        // A null or empty list is ignored, so the orders set earlier stay in place.
        if (orders != null && orders.size() > 0 ) {
            this.orders = orders;
        }
    }

    public void addOrders(List<OrderBean> orders) {
        itemCount = -1;
        if (orders != null && orders.size() > 0 ) {
            this.orders.addAll(orders);
        }
    }
    @Override
    public int getCustomItemCount() {
        if (itemCount < 0) {
            itemCount = 0;
            viewTypeCache.clear();
            if (orders != null && orders.size() > 0) {
                // The loop leaves itemCount equal to orders.size(), so row positions match list
                // indexes one to one.
                for (OrderBean order: orders){
                    itemCount++;
                }
            }
        }
        return itemCount;
    }

    @Override
    protected void onBindCustomItemView(RecyclerView.ViewHolder holder, int position) {
        RefundItemViewHolder orderViewHolder = (RefundItemViewHolder) holder;
        orderViewHolder.bindOrder(orders.get(position));
    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomItemViewHolder(ViewGroup parent, int viewType) {
        return new RefundItemViewHolder(context, parent);
    }

}
