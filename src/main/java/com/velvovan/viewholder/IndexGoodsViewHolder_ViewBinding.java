/*
 * Binds the five view fields of IndexGoodsViewHolder from an inflated view and clears them again
 * on unbind. An instance can be unbound only once.
 */
package com.velvovan.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorridor.R;

public class IndexGoodsViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the holder, and set to null once unbound.
   */
  private IndexGoodsViewHolder target;

  @UiThread
  public IndexGoodsViewHolder_ViewBinding(IndexGoodsViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when its id is missing or the view has another type, so the layout must
    // contain all five views.
    target.sdvView = Utils.findRequiredViewAsType(source, R.id.sdv_view, "field 'sdvView'", SimpleDraweeView.class);
    target.rlImg = Utils.findRequiredViewAsType(source, R.id.rl_img, "field 'rlImg'", RelativeLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.llBot = Utils.findRequiredViewAsType(source, R.id.ll_bot, "field 'llBot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexGoodsViewHolder target = this.target;
    // A second unbind fails here instead of passing silently. The reference is cleared before the
    // fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdvView = null;
    target.rlImg = null;
    target.tvPrice = null;
    target.tvDiscount = null;
    target.llBot = null;
  }
}
