/*
 * Links the coupon row holder's annotated fields to views in its inflated layout and clears them
 * again on unbind. ButterKnife.bind finds this class from the holder's class name, and the
 * constructor assigns all twelve fields. unbind nulls the fields and can succeed only once per
 * binding.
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

public class SuningCouponItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder being bound. unbind sets it to null, which also marks this binding as used.
   */
  private SuningCouponItemViewHolder target;

  @UiThread
  public SuningCouponItemViewHolder_ViewBinding(SuningCouponItemViewHolder target, View source) {
    this.target = target;

    target.sdvImage = Utils.findRequiredViewAsType(source, R.id.sdv_image, "field 'sdvImage'", SimpleDraweeView.class);
    target.sdvStatusTag = Utils.findRequiredViewAsType(source, R.id.sdv_status_tag, "field 'sdvStatusTag'", SimpleDraweeView.class);
    target.ivSaleEmpty = Utils.findRequiredViewAsType(source, R.id.iv_sale_empty, "field 'ivSaleEmpty'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", FlowSingleTextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", DemiTextView.class);
    target.llTitleBot = Utils.findRequiredViewAsType(source, R.id.ll_title_bot, "field 'llTitleBot'", LinearLayout.class);
    target.tvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'tvOriginPrice'", TextView.class);
    target.tvCouponPrice = Utils.findRequiredViewAsType(source, R.id.tv_coupon_price, "field 'tvCouponPrice'", TextView.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.sdvShopIcon = Utils.findRequiredViewAsType(source, R.id.sdv_shop_icon, "field 'sdvShopIcon'", SimpleDraweeView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuningCouponItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdvImage = null;
    target.sdvStatusTag = null;
    target.ivSaleEmpty = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.llTitleBot = null;
    target.tvOriginPrice = null;
    target.tvCouponPrice = null;
    target.tvFee = null;
    target.tvShare = null;
    target.sdvShopIcon = null;
    target.tvShopName = null;
  }
}
