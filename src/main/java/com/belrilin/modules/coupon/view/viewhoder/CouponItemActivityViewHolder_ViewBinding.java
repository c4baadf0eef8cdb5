/*
 * Connects the coupon activity item holder's fields to views inside a given root view, and later
 * clears them. The constructor looks up eleven views by id and stores each one on the holder, cast
 * to its declared widget type. unbind then releases them all. The instance keeps the holder
 * reference between these two calls, so unbind works only once and only after construction.
 */
package com.belrilin.modules.coupon.view.viewhoder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrilin.ui.DemiTextView;
import com.lorridor.R;
import com.lorridor.ui.widget.FlowSingleTextView;

public class CouponItemActivityViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  private CouponItemActivityViewHolder target;

  @UiThread
  public CouponItemActivityViewHolder_ViewBinding(CouponItemActivityViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is absent under source or
    // the view is not of the given class. So a layout missing any of these ids cannot be bound,
    // and fields after the failing one stay unset.
    target.sdvImage = Utils.findRequiredViewAsType(source, R.id.sdv_image, "field 'sdvImage'", SimpleDraweeView.class);
    target.sdvTag = Utils.findRequiredViewAsType(source, R.id.sdv_tag, "field 'sdvTag'", SimpleDraweeView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", FlowSingleTextView.class);
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
    target.tvReserveTip = Utils.findRequiredViewAsType(source, R.id.tv_reserve_tip, "field 'tvReserveTip'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.tvFeeBack = Utils.findRequiredViewAsType(source, R.id.tv_fee_back, "field 'tvFeeBack'", TextView.class);
    target.tvEndMoney = Utils.findRequiredViewAsType(source, R.id.tv_end_money, "field 'tvEndMoney'", DemiTextView.class);
    target.tvEndText = Utils.findRequiredViewAsType(source, R.id.tv_end_text, "field 'tvEndText'", TextView.class);
    target.rlCoupon = Utils.findRequiredViewAsType(source, R.id.rl_coupon, "field 'rlCoupon'", RelativeLayout.class);
    target.sdvCouponBk = Utils.findRequiredViewAsType(source, R.id.sdv_coupon_bk, "field 'sdvCouponBk'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The reference is cleared before the fields, so a second call throws IllegalStateException
    // instead of nulling the fields again.
    CouponItemActivityViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdvImage = null;
    target.sdvTag = null;
    target.tvTitle = null;
    target.tvAllPrice = null;
    target.tvReserveTip = null;
    target.tvCoupon = null;
    target.tvFeeBack = null;
    target.tvEndMoney = null;
    target.tvEndText = null;
    target.rlCoupon = null;
    target.sdvCouponBk = null;
  }
}
