/*
 * Wires ZyCartShopItemViewHolder's six annotated fields to views found in its row. The constructor
 * looks up each id in source with a type check and stores the view in the holder, and unbind
 * clears those fields again. Unbind can run once per instance; a second call throws
 * IllegalStateException.
 */
package com.belrilin.modules.zy.view.viewhoder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorridor.R;

public class ZyCartShopItemViewHolder_ViewBinding implements Unbinder {
    private ZyCartShopItemViewHolder target;

    @UiThread
    public ZyCartShopItemViewHolder_ViewBinding(ZyCartShopItemViewHolder target, View source) {
        this.target = target;

        target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", CheckBox.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        // This lookup must yield a RecyclerView, because the holder sets its layout manager and
        // adapter right after binding.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.mLlCoupons = Utils.findRequiredViewAsType(source, R.id.ll_coupons, "field 'mLlCoupons'", LinearLayout.class);
        target.mTvCoupons = Utils.findRequiredViewAsType(source, R.id.tv_coupons, "field 'mTvCoupons'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZyCartShopItemViewHolder target = this.target;
        // A null target marks an earlier unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once cleared, the holder's constructor-made adapter stays, but bindShopItem would fail
        // on the first nulled view.
        target.checkBox = null;
        target.tvEndTime = null;
        target.tvShopName = null;
        target.recyclerView = null;
		target.mLlCoupons = null;
		target.mTvCoupons = null;
    }
}
