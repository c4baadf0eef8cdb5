/*
 * Lists distribution orders on top of BaseRecyclerViewAdapter: setOrderList supplies the orders
 * and summary amounts, appendOrders adds later pages, and getCustomItemCount turns them into a
 * position table. The table puts a spacer at position 0 followed by one order row per FxOrderInfo,
 * recorded in the base class's viewTypeCache and in infoByPosition. onCreateCustomItemViewHolder
 * and onBindCustomItemView then read that table to build and fill each row. Setting
 * customItemCount to -1 is what forces the table to be rebuilt, so both data setters do it.
 */
package com.lorridor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.belrilin.modules.fx.view.viewholder.FxOrderItemViewHolder;
import com.lorridor.R;
import com.lorridor.base.BaseRecyclerViewAdapter;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.bean.FxOrderInfo;
import com.lorridor.network.bean.FxOrderList;
import com.lorridor.viewholder.OrderNumInfoViewHolder;

import java.util.List;

public class FxOrderAdapter extends BaseRecyclerViewAdapter {
    /**
     * View types stored in viewTypeCache and passed to onCreateCustomItemViewHolder.
     */
    private static final int TYPE_ORDER_NUM_INFO = 65538;
    private static final int TYPE_ORDER_ITEM = 65539;//订单
    private static final int TYPE_SPACE = 65540;//space
    private Context context;
    /**
     * In back mode these two hold the back amount and the amount that should be returned instead
     * of the pay and pre amounts.
     */
    private String payAmount;
    private String preAmount;
    private long orderItemNum;
    private List<FxOrderInfo> orders;
    private SparseArray<FxOrderInfo> infoByPosition = new SparseArray<>();
    /**
     * -1 marks the position tables as stale; getCustomItemCount rebuilds them on its next call.
     */
    private int customItemCount = -1;
    private boolean hideAmount;
    private boolean showDetail;
    private boolean backMode;
    private int statusType;

    public FxOrderAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * A null or empty list is ignored entirely, so the previous orders, mode and amounts stay;
     * otherwise backMode picks which pair of amounts is stored.
     */
    public void setOrderList(FxOrderList list, boolean backMode) {
        if (list != null && list.getList() != null && list.getList().size() > 0) {
            customItemCount = -1;
            this.backMode = backMode;
            // appendOrders later adds to this same list object.
            orders = list.getList();
            orderItemNum = list.getOrderItemNum();
            if (!backMode){
                payAmount = list.getPayAmount();
                preAmount = list.getPreAmount();
            }else {
                payAmount = list.getBackAmount();
                preAmount = list.getShouldBackAmount();
            }
        }
    }

    public void setStatusType(int type) {
        this.statusType = type;
    }

    public void setHideAmount(boolean hideAmount) {
        this.hideAmount = hideAmount;
    }

    public void setShowDetail(boolean showDetail) {
        this.showDetail = showDetail;
    }

    /**
     * Requires an earlier setOrderList with data, because orders is still null before that. With
     * 10 orders held, appending 5 gives 16 positions: the spacer plus 15 orders.
     */
    public void appendOrders(FxOrderList list) {
        if (list != null && list.getList() != null && list.getList().size() > 0) {
            customItemCount = -1;
            orders.addAll(list.getList());
        }
    }

    @Override
    protected void onBindCustomItemView(RecyclerView.ViewHolder holder, int position) {
        // The row's type comes from the table built in getCustomItemCount; order rows are set to
        // compact and read-only before the order is bound.
        if (viewTypeCache.get(position) == TYPE_ORDER_ITEM) {
            FxOrderItemViewHolder h = (FxOrderItemViewHolder) holder;
            h.setCompact(hideAmount);
            h.setReadOnly(showDetail);
            h.bindOrder(infoByPosition.get(position), backMode);
        } else if (viewTypeCache.get(position) == TYPE_ORDER_NUM_INFO) {
            ((OrderNumInfoViewHolder) holder).setInfo(orderItemNum, payAmount, preAmount,backMode);
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomItemViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;
        switch (viewType) {
            case TYPE_ORDER_ITEM:
                holder = new FxOrderItemViewHolder(context, parent);
                break;
            case TYPE_ORDER_NUM_INFO:
                holder = new OrderNumInfoViewHolder(context, parent);
                break;
            // A plain holder around the spacer layout, with no binding needed.
            case TYPE_SPACE:
                holder = new BaseViewHolder(context, parent, R.layout.view_space_15) {
                };
                break;
        }
        // A view type not listed above returns null.
        return holder;
    }

    @Override
    public int getCustomItemCount() {
        // Example: 3 orders give the spacer at 0 and orders at 1, 2 and 3, for a count of 4; no
        // orders give 0 and no spacer.
        if (customItemCount < 0) {
            customItemCount = 0;
            // Both tables are cleared so entries from an earlier, longer list cannot remain past
            // the new count.
            infoByPosition.clear();
            viewTypeCache.clear();
            if (orders != null && orders.size() > 0) {
                viewTypeCache.put(customItemCount, TYPE_SPACE);
                customItemCount++;
                for (FxOrderInfo info : orders) {
                    infoByPosition.put(customItemCount, info);
                    viewTypeCache.put(customItemCount, TYPE_ORDER_ITEM);
                    customItemCount++;
                }
            }
        }
        return customItemCount;
    }
}
