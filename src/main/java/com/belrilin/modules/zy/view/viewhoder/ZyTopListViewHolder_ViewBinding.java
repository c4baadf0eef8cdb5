/*
 * Connects ZyTopListViewHolder's annotated fields, sdvTag included, to the views of its row, and
 * unbind later nulls the same fields. unbind may run only once; a second call throws because
 * target is already null.
 */
package com.belrilin.modules.zy.view.viewhoder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorridor.R;
import com.lorridor.ui.widget.RmbLayout;

public class ZyTopListViewHolder_ViewBinding implements Unbinder {
  private ZyTopListViewHolder target;

  @UiThread
  public ZyTopListViewHolder_ViewBinding(ZyTopListViewHolder target, View source) {
    this.target = target;

    // Every view is required. A missing id, or a view of another type, makes the lookup throw with
    // the quoted field name.
    target.sdvImage = Utils.findRequiredViewAsType(source, R.id.sdv_image, "field 'sdvImage'", SimpleDraweeView.class);
    target.sdvTag = Utils.findRequiredViewAsType(source, R.id.sdv_tag, "field 'sdvTag'", ImageView.class);
    target.tvSaleNum = Utils.findRequiredViewAsType(source, R.id.tv_sale_num, "field 'tvSaleNum'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvOrigin = Utils.findRequiredViewAsType(source, R.id.tv_origin, "field 'tvOrigin'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", RmbLayout.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZyTopListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind fails at the check above.
    this.target = null;

    // After this the holder keeps no view references until a new binding assigns them.
    target.sdvImage = null;
    target.sdvTag = null;
    target.tvSaleNum = null;
    target.tvTitle = null;
    target.tvFee = null;
    target.tvDesc = null;
    target.tvOrigin = null;
    target.tvAmount = null;
    target.tvBuy = null;
  }
}
