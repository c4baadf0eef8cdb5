/*
 * Fills the view fields of a SaleListViewHolder from its item layout and clears them again. The
 * constructor looks up fourteen views by resource id with Utils.findRequiredViewAsType. That call
 * throws if a view is absent or has another type, so a layout missing any of these ids fails when
 * the holder is bound. unbind may run only once; it drops the holder reference and nulls every
 * field so the views are no longer held.
 */
package com.lorridor.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrilin.ui.DemiTextView;
import com.lorridor.R;
import com.lorridor.ui.widget.FlowDoubleTextView;
import com.lorridor.ui.widget.FlowLayout;

public class SaleListViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterward; the null is how a second unbind is detected.
   */
  private SaleListViewHolder target;

  @UiThread
  public SaleListViewHolder_ViewBinding(SaleListViewHolder target, View source) {
    this.target = target;

    target.sdvImage = Utils.findRequiredViewAsType(source, R.id.sdv_image, "field 'sdvImage'", SimpleDraweeView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", FlowDoubleTextView.class);
    target.tvCouponPrice = Utils.findRequiredViewAsType(source, R.id.tv_coupon_price, "field 'tvCouponPrice'", DemiTextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.ivFinished = Utils.findRequiredViewAsType(source, R.id.iv_finished, "field 'ivFinished'", ImageView.class);
    // The field and layout id names differ here (llRecommond reads ll_rec_goods, and llAmountPrice
    // below reads ll_reduce_price), so search by id when changing the layout.
    target.llRecommond = Utils.findRequiredViewAsType(source, R.id.ll_rec_goods, "field 'llRecommond'", LinearLayout.class);
    target.tvMonthSale = Utils.findRequiredViewAsType(source, R.id.tv_month_Sales, "field 'tvMonthSale'", TextView.class);
    target.llAmountPrice = Utils.findRequiredViewAsType(source, R.id.ll_reduce_price, "field 'llAmountPrice'", LinearLayout.class);
    target.sdvPic = Utils.findRequiredViewAsType(source, R.id.sdv_pic, "field 'sdvPic'", SimpleDraweeView.class);
    target.tvTopOrigin = Utils.findRequiredViewAsType(source, R.id.tv_top_origin_price, "field 'tvTopOrigin'", TextView.class);
    target.tvSameRec = Utils.findRequiredViewAsType(source, R.id.tv_same_rec, "field 'tvSameRec'", TextView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_view, "field 'flowLayout'", FlowLayout.class);
    target.tvFeeBack = Utils.findRequiredViewAsType(source, R.id.tv_fee_back, "field 'tvFeeBack'", TextView.class);
    target.mPddMain = Utils.findRequiredViewAsType(source, R.id.ll_pdd_main, "field 'mPddMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleListViewHolder target = this.target;
    // A repeated call throws IllegalStateException instead of quietly succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later unbind stops at the check above.
    this.target = null;

    target.sdvImage = null;
    target.tvTitle = null;
    target.tvCouponPrice = null;
    target.tvCoupon = null;
    target.ivFinished = null;
    target.llRecommond = null;
    target.tvMonthSale = null;
    target.llAmountPrice = null;
    target.sdvPic = null;
    target.tvTopOrigin = null;
    target.tvSameRec = null;
    target.flowLayout = null;
    target.tvFeeBack = null;
    target.mPddMain = null;
  }
}
