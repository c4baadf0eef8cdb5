/*
 * Binds the item holder's ten view fields to child views found under a row view, and clears them
 * again on unbind. The constructor looks up each id in the source view and assigns the result to
 * the holder. unbind nulls the same fields and drops the holder reference, so each binding can be
 * unbound only once.
 */
package com.belrilin.modules.coupon.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrilin.ui.DemiTextView;
import com.lorridor.R;

public class MeituanItemViewHolder_ViewBinding implements Unbinder {
  private MeituanItemViewHolder target;

  @UiThread
  public MeituanItemViewHolder_ViewBinding(MeituanItemViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing under source or the
    // view is not of the given class. The row layout must therefore contain all ten ids with
    // matching view classes.
    target.sdvCoverImage = Utils.findRequiredViewAsType(source, R.id.sdv_cover_image, "field 'sdvCoverImage'", SimpleDraweeView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ratBar = Utils.findRequiredViewAsType(source, R.id.rat_bar, "field 'ratBar'", RatingBar.class);
    target.tvStar = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'tvStar'", TextView.class);
    target.tvDistrict = Utils.findRequiredViewAsType(source, R.id.tv_district, "field 'tvDistrict'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    // The price view is looked up as DemiTextView, so the view with this id must be of that class,
    // not just a TextView.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", DemiTextView.class);
    target.tvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'tvOriginPrice'", TextView.class);
    target.tvCouponTip = Utils.findRequiredViewAsType(source, R.id.tv_coupon_tip, "field 'tvCouponTip'", TextView.class);
    target.tvFeeText = Utils.findRequiredViewAsType(source, R.id.tv_fee_text, "field 'tvFeeText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeituanItemViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so this binding no longer holds the holder even while
    // the fields are being nulled.
    this.target = null;

    target.sdvCoverImage = null;
    target.tvTitle = null;
    target.ratBar = null;
    target.tvStar = null;
    target.tvDistrict = null;
    target.tvDistance = null;
    target.tvPrice = null;
    target.tvOriginPrice = null;
    target.tvCouponTip = null;
    target.tvFeeText = null;
  }
}
