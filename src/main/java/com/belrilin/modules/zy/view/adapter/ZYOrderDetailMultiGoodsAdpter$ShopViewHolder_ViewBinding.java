/*
 * Connects a ShopViewHolder to its row layout by looking up the end-time label, the shop-name
 * label and the nested list by ID and storing them in the holder's fields. unbind clears those
 * fields and its own reference. A second unbind call throws, because the target has already been
 * cleared.
 */
package com.belrilin.modules.zy.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorridor.R;

public class ZYOrderDetailMultiGoodsAdpter$ShopViewHolder_ViewBinding implements Unbinder {
    private ZYOrderDetailMultiGoodsAdpter.ShopViewHolder target;

    @UiThread
    public ZYOrderDetailMultiGoodsAdpter$ShopViewHolder_ViewBinding(ZYOrderDetailMultiGoodsAdpter.ShopViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails at once if an ID is missing from the layout or points to a
        // view of another type, so binding never leaves a field silently null.
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZYOrderDetailMultiGoodsAdpter.ShopViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvEndTime = null;
        target.tvShopName = null;
        target.recyclerView = null;
    }
}
