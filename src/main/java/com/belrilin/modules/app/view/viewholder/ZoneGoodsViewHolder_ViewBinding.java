/*
 * Wires the views of a ZoneGoodsViewHolder from an inflated layout and later clears them, in the
 * ButterKnife Unbinder pattern. The constructor looks up each view by resource id in the source
 * view, casts it to the declared type and stores it straight into the holder's fields. unbind
 * drops those references and works only once per binding object.
 */
package com.belrilin.modules.app.view.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorridor.R;
import com.lorridor.uicomoponent.button.HsButton;

public class ZoneGoodsViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null afterwards marks the binding as cleared.
   */
  private ZoneGoodsViewHolder target;

  @UiThread
  public ZoneGoodsViewHolder_ViewBinding(ZoneGoodsViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is absent or of the
    // wrong type, so the layout must contain all seven ids.
    target.sdvImage = Utils.findRequiredViewAsType(source, R.id.sdv_image, "field 'sdvImage'", SimpleDraweeView.class);
    target.sdvIcon = Utils.findRequiredViewAsType(source, R.id.sdv_icon, "field 'sdvIcon'", SimpleDraweeView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.tvFeeBack = Utils.findRequiredViewAsType(source, R.id.tv_fee_back, "field 'tvFeeBack'", TextView.class);
    target.btnCopyTkl = Utils.findRequiredViewAsType(source, R.id.btn_copy_tkl, "field 'btnCopyTkl'", HsButton.class);
    target.ivNoEffect = Utils.findRequiredViewAsType(source, R.id.iv_no_effect, "field 'ivNoEffect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZoneGoodsViewHolder target = this.target;
    // A second unbind call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdvImage = null;
    target.sdvIcon = null;
    target.tvTitle = null;
    target.tvCoupon = null;
    target.tvFeeBack = null;
    target.btnCopyTkl = null;
    target.ivNoEffect = null;
  }
}
