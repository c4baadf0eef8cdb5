/*
 * Fills the four annotated view fields of a MainGoodsViewHolder from its item view and clears them
 * again in unbind. Each lookup fails during construction if the layout lacks the id or holds a
 * different view type.
 */
package com.velvovan.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorridor.R;

public class MainGoodsViewHolder_ViewBinding implements Unbinder {
  private MainGoodsViewHolder target;

  @UiThread
  public MainGoodsViewHolder_ViewBinding(MainGoodsViewHolder target, View source) {
    this.target = target;

    target.sdvView = Utils.findRequiredViewAsType(source, R.id.sdv_view, "field 'sdvView'", SimpleDraweeView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.rlImg = Utils.findRequiredViewAsType(source, R.id.rl_img, "field 'rlImg'", RelativeLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainGoodsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a second unbind call reaches the check above
    // and throws instead of clearing twice.
    this.target = null;

    target.sdvView = null;
    target.tvDiscount = null;
    target.rlImg = null;
    target.tvPrice = null;
  }
}
