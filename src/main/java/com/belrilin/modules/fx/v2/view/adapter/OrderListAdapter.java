/*
 * Feeds order rows to the shared refresh-list BaseAdapter, binding each FxOrderInfo into an
 * OrderItemViewHolder with two flags set by the owner. The ziying flag turns off clicks on every
 * row, and weiquan is passed to the holder's bindData with the order.
 */
package com.belrilin.modules.fx.v2.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.belrilin.modules.fx.v2.view.viewholder.OrderItemViewHolder;
import com.lorridor.bean.FxOrderInfo;
import com.lorridor.uicomoponent.appcomponent.refreshlist.BaseAdapter;

import java.util.List;

public class OrderListAdapter extends BaseAdapter {

    private List<FxOrderInfo> orders;
    private boolean ziying, weiquan;

    public OrderListAdapter(Context context) {
        super(context);
    }

    public void setOrders(List<FxOrderInfo> list) {
        orders = list;
    }

    public void setWeiquan(boolean weiquan) {
        this.weiquan = weiquan;
    }

    public void setZiying(boolean ziying) {
        this.ziying = ziying;
    }

    /**
     * Appends in place to the list given to setOrders, so setOrders must first receive a mutable
     * list; null or empty input is ignored.
     */
    public void appendOrders(List<FxOrderInfo> list) {
        if (null != list && list.size() > 0) {
            orders.addAll(list);
        }
    }

    @Override
    public int getCustomItemCount() {
        // Clears the inherited view-type map on every count query, so no per-position types are
        // kept for order rows.
        itemViewTypes.clear();
        return orders == null ? 0 : orders.size();
    }

    @Override
    protected void onBindCustomItemView(RecyclerView.ViewHolder holder, int position) {
        OrderItemViewHolder orderHolder = (OrderItemViewHolder) holder;
        orderHolder.setClickDisabled(ziying);
        orderHolder.bindData(orders.get(position), weiquan);

    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomItemViewHolder(ViewGroup parent, int viewType) {
        return new OrderItemViewHolder(context, parent);
    }
}
