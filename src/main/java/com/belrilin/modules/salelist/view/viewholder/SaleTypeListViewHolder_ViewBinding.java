/*
 * Fills and clears the annotated view fields of SaleTypeListViewHolder. The constructor looks up
 * each id in the source view and assigns it with its type checked, and unbind sets every field
 * back to null. unbind may run only once per binding.
 */
package com.belrilin.modules.salelist.view.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorridor.R;
import com.lorridor.ui.widget.FlowDoubleTextView;

public class SaleTypeListViewHolder_ViewBinding implements Unbinder {
  private SaleTypeListViewHolder target;

  @UiThread
  public SaleTypeListViewHolder_ViewBinding(SaleTypeListViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing from the row layout or
    // the view is of another type.
    target.sdvImage = Utils.findRequiredViewAsType(source, R.id.sdv_image, "field 'sdvImage'", SimpleDraweeView.class);
    target.sdvPic = Utils.findRequiredViewAsType(source, R.id.sdv_pic, "field 'sdvPic'", SimpleDraweeView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", FlowDoubleTextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvSaleNum = Utils.findRequiredViewAsType(source, R.id.tv_sale_num, "field 'tvSaleNum'", TextView.class);
    target.tvFeeInfo = Utils.findRequiredViewAsType(source, R.id.tv_fee_info, "field 'tvFeeInfo'", TextView.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleTypeListViewHolder target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that a repeated unbind is detected.
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.sdvImage = null;
    target.sdvPic = null;
    target.tvTitle = null;
    target.tvCoupon = null;
    target.tvPrice = null;
    target.tvSaleNum = null;
    target.tvFeeInfo = null;
    target.llShare = null;
  }
}
