/*
 * Fills and clears the six public view fields of LifeCouponItemViewHolder. The constructor finds
 * each view by id under the given root and casts it to the field's type. unbind sets all six to
 * null and drops the holder reference, so one instance allows only one unbind.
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
import com.lorridor.R;

public class LifeCouponItemViewHolder_ViewBinding implements Unbinder {
  private LifeCouponItemViewHolder target;

  @UiThread
  public LifeCouponItemViewHolder_ViewBinding(LifeCouponItemViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another class throws an exception naming the quoted field, before
    // the remaining fields are set.
    target.sdvLogo = Utils.findRequiredViewAsType(source, R.id.sdv_logo, "field 'sdvLogo'", SimpleDraweeView.class);
    target.tvGet = Utils.findRequiredViewAsType(source, R.id.tv_get, "field 'tvGet'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LifeCouponItemViewHolder target = this.target;
    // A null reference means unbind already ran, so a second call throws instead of repeating the
    // clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdvLogo = null;
    target.tvGet = null;
    target.tvTitle = null;
    target.tvDiscount = null;
    target.tvDesc = null;
    target.rlMain = null;
  }
}
