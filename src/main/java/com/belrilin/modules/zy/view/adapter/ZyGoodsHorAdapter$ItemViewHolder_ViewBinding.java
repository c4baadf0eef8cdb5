/*
 * Connects the horizontal goods adapter's item holder to the views in its inflated layout, and
 * later releases them. The constructor fills the holder's seven view fields by id. unbind is the
 * one call that clears them, so the binding object holds the holder only between these two calls.
 */
package com.belrilin.modules.zy.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorridor.R;
import com.lorridor.ui.widget.RmbLayout;

public class ZyGoodsHorAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ZyGoodsHorAdapter.ItemViewHolder target;

  @UiThread
  public ZyGoodsHorAdapter$ItemViewHolder_ViewBinding(ZyGoodsHorAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent from source or the view is not of the
    // requested class, so a layout mismatch shows up on the first inflate.
    target.sdvCoverImage = Utils.findRequiredViewAsType(source, R.id.sdv_cover_image, "field 'sdvCoverImage'", SimpleDraweeView.class);
    target.sdvInvalid = Utils.findRequiredViewAsType(source, R.id.sdv_invalid, "field 'sdvInvalid'", SimpleDraweeView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", RmbLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'tvOriginPrice'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvFeeText = Utils.findRequiredViewAsType(source, R.id.tv_fee_text, "field 'tvFeeText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZyGoodsHorAdapter.ItemViewHolder target = this.target;
    // A second unbind throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdvCoverImage = null;
    target.sdvInvalid = null;
    target.tvPrice = null;
    target.tvTitle = null;
    target.tvOriginPrice = null;
    target.tvDiscount = null;
    target.tvFeeText = null;
  }
}
