/*
 * Attaches the coupon wall item holder's twelve annotated fields to views found by id under a root
 * view, and clears them again on unbind. It fills the same fields that
 * CouponWallItemActivityViewHolder declares with @BindView, each cast to its declared type, so
 * those ids must exist in the inflated layout. One instance serves one bind and one unbind.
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

public class CouponWallItemActivityViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to refuse a second call.
   */
  private CouponWallItemActivityViewHolder target;

  @UiThread
  public CouponWallItemActivityViewHolder_ViewBinding(CouponWallItemActivityViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a mismatched view class makes the lookup throw with the quoted field name.
    // Binding then stops at the first failing field, and the later fields stay unset.
    target.sdvImage = Utils.findRequiredViewAsType(source, R.id.sdv_image, "field 'sdvImage'", SimpleDraweeView.class);
    target.icDouble11 = Utils.findRequiredViewAsType(source, R.id.ic_double11, "field 'icDouble11'", SimpleDraweeView.class);
    target.tvCouponPrice = Utils.findRequiredViewAsType(source, R.id.tv_coupon_price, "field 'tvCouponPrice'", DemiTextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvReserveTip = Utils.findRequiredViewAsType(source, R.id.tv_reserve_tip, "field 'tvReserveTip'", TextView.class);
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.rlReducePrice = Utils.findRequiredViewAsType(source, R.id.rl_reduce_price, "field 'rlReducePrice'", RelativeLayout.class);
    target.tvFeeBack = Utils.findRequiredViewAsType(source, R.id.tv_fee_back, "field 'tvFeeBack'", TextView.class);
    target.tvEndText = Utils.findRequiredViewAsType(source, R.id.tv_end_text, "field 'tvEndText'", TextView.class);
    target.sdvTextIcon = Utils.findRequiredViewAsType(source, R.id.sdv_text_icon, "field 'sdvTextIcon'", SimpleDraweeView.class);
    target.sdvCouponBk = Utils.findRequiredViewAsType(source, R.id.sdv_coupon_bk, "field 'sdvCouponBk'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponWallItemActivityViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the holder reference first makes any repeated unbind throw IllegalStateException
    // rather than silently succeed.
    this.target = null;

    target.sdvImage = null;
    target.icDouble11 = null;
    target.tvCouponPrice = null;
    target.tvTitle = null;
    target.tvReserveTip = null;
    target.tvAllPrice = null;
    target.tvCoupon = null;
    target.rlReducePrice = null;
    target.tvFeeBack = null;
    target.tvEndText = null;
    target.sdvTextIcon = null;
    target.sdvCouponBk = null;
  }
}
