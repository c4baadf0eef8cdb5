/*
 * Connects each annotated field of WphSearchItemViewHolder to its view inside the given root, and
 * later releases them. The constructor looks up all thirteen views by id and unbind clears the
 * same thirteen, so the holder's views are usable only between these two calls.
 */
package com.belrilin.modules.coupon.view.viewhoder;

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

public class WphSearchItemViewHolder_ViewBinding implements Unbinder {
  private WphSearchItemViewHolder target;

  @UiThread
  public WphSearchItemViewHolder_ViewBinding(WphSearchItemViewHolder target, View source) {
    // The target is kept so that unbind can null the same fields later.
    this.target = target;

    // Each lookup is required: a missing id, or a view of another type, throws at once with the
    // quoted field name in the message rather than leaving a null field.
    target.sdvImage = Utils.findRequiredViewAsType(source, R.id.sdv_image, "field 'sdvImage'", SimpleDraweeView.class);
    target.sdvStatusTag = Utils.findRequiredViewAsType(source, R.id.sdv_status_tag, "field 'sdvStatusTag'", SimpleDraweeView.class);
    target.ivSaleEmpty = Utils.findRequiredViewAsType(source, R.id.iv_sale_empty, "field 'ivSaleEmpty'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", FlowSingleTextView.class);
    target.tvCouponPrice = Utils.findRequiredViewAsType(source, R.id.tv_coupon_price, "field 'tvCouponPrice'", DemiTextView.class);
    target.llTitleBot = Utils.findRequiredViewAsType(source, R.id.ll_title_bot, "field 'llTitleBot'", LinearLayout.class);
    target.tvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'tvOriginPrice'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.sdvShopIcon = Utils.findRequiredViewAsType(source, R.id.sdv_shop_icon, "field 'sdvShopIcon'", SimpleDraweeView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WphSearchItemViewHolder target = this.target;
    // A second unbind throws because the first one cleared target. The reference is dropped before
    // the fields, so the binding holds no holder afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field releases the layout from the holder; calling bindItem after this
    // would throw.
    target.sdvImage = null;
    target.sdvStatusTag = null;
    target.ivSaleEmpty = null;
    target.tvTitle = null;
    target.tvCouponPrice = null;
    target.llTitleBot = null;
    target.tvOriginPrice = null;
    target.tvDiscount = null;
    target.tvFee = null;
    target.tvShare = null;
    target.sdvShopIcon = null;
    target.tvShopName = null;
    target.tvAmount = null;
  }
}
