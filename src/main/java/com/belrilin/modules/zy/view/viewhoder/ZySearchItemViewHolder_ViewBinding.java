/*
 * Connects ZySearchItemViewHolder's annotated fields to the views in its row and later releases
 * them. The constructor looks up each view by id in source and assigns it to the matching holder
 * field. unbind nulls those same fields and may run only once, after construction.
 */
package com.belrilin.modules.zy.view.viewhoder;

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
import com.lorridor.ui.widget.FlowSingleTextView;

public class ZySearchItemViewHolder_ViewBinding implements Unbinder {
  private ZySearchItemViewHolder target;

  @UiThread
  public ZySearchItemViewHolder_ViewBinding(ZySearchItemViewHolder target, View source) {
    this.target = target;

    target.sdvImage = Utils.findRequiredViewAsType(source, R.id.sdv_image, "field 'sdvImage'", SimpleDraweeView.class);
    target.sdvStatusTag = Utils.findRequiredViewAsType(source, R.id.sdv_status_tag, "field 'sdvStatusTag'", SimpleDraweeView.class);
    target.ivSaleEmpty = Utils.findRequiredViewAsType(source, R.id.iv_sale_empty, "field 'ivSaleEmpty'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", FlowSingleTextView.class);
    target.rmbDesc = Utils.findRequiredViewAsType(source, R.id.rmb_desc, "field 'rmbDesc'", TextView.class);
    target.tvCouponPrice = Utils.findRequiredViewAsType(source, R.id.tv_coupon_price, "field 'tvCouponPrice'", DemiTextView.class);
    target.llTitleBot = Utils.findRequiredViewAsType(source, R.id.ll_title_bot, "field 'llTitleBot'", LinearLayout.class);
    target.tvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'tvOriginPrice'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
    target.tvActivityName = Utils.findRequiredViewAsType(source, R.id.tv_activity_name, "field 'tvActivityName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZySearchItemViewHolder target = this.target;
    // Because target is cleared before the fields, a second unbind call fails here instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference means the holder no longer keeps these views reachable once
    // its layout is gone.
    target.sdvImage = null;
    target.sdvStatusTag = null;
    target.ivSaleEmpty = null;
    target.tvTitle = null;
    target.rmbDesc = null;
    target.tvCouponPrice = null;
    target.llTitleBot = null;
    target.tvOriginPrice = null;
    target.tvDiscount = null;
    target.tvFee = null;
    target.tvActivityName = null;
  }
}
