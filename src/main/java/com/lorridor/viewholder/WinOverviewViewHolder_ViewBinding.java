/*
 * Connects the six annotated fields of WinOverviewViewHolder, three tap areas and three text
 * views, to views in the source layout, and clears them again in unbind. Each lookup is required
 * and type-checked. A missing id or a view of another class fails at construction, with the field
 * name in the message.
 */
package com.lorridor.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorridor.R;

public class WinOverviewViewHolder_ViewBinding implements Unbinder {
    private WinOverviewViewHolder target;

    @UiThread
    public WinOverviewViewHolder_ViewBinding(WinOverviewViewHolder target, View source) {
        this.target = target;

        target.llCoupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
        target.tvCouponNum = Utils.findRequiredViewAsType(source, R.id.tv_coupon_num, "field 'tvCouponNum'", TextView.class);
        target.llRecord = Utils.findRequiredViewAsType(source, R.id.ll_record, "field 'llRecord'", LinearLayout.class);
        target.tvIncomeNum = Utils.findRequiredViewAsType(source, R.id.tv_income_num, "field 'tvIncomeNum'", TextView.class);
        target.llMyWin = Utils.findRequiredViewAsType(source, R.id.ll_my_win, "field 'llMyWin'", LinearLayout.class);
        target.tvReadyToWin = Utils.findRequiredViewAsType(source, R.id.tv_ready_win, "field 'tvReadyToWin'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        WinOverviewViewHolder target = this.target;
        // Only the first unbind succeeds. The target is cleared before the fields, so a repeated
        // call throws instead of touching the holder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llCoupon = null;
        target.tvCouponNum = null;
        target.llRecord = null;
        target.tvIncomeNum = null;
        target.llMyWin = null;
        target.tvReadyToWin = null;
    }
}
