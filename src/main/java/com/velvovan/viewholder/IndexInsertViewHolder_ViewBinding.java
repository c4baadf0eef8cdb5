/*
 * Binds the four view fields of IndexInsertViewHolder and clears them on unbind. The price view is
 * typed as RmbLayout.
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
import com.lorridor.ui.widget.RmbLayout;

public class IndexInsertViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null afterwards marks the binding as cleared.
   */
  private IndexInsertViewHolder target;

  @UiThread
  public IndexInsertViewHolder_ViewBinding(IndexInsertViewHolder target, View source) {
    this.target = target;

    target.sdvView = Utils.findRequiredViewAsType(source, R.id.sdv_view, "field 'sdvView'", SimpleDraweeView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.rlImg = Utils.findRequiredViewAsType(source, R.id.rl_img, "field 'rlImg'", RelativeLayout.class);
    // The cast to RmbLayout means the layout must declare that widget for this id, or the lookup
    // throws.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", RmbLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexInsertViewHolder target = this.target;
    // A second unbind throws. Because target is nulled before the fields, a later call cannot
    // reach them again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdvView = null;
    target.tvDiscount = null;
    target.rlImg = null;
    target.tvPrice = null;
  }
}
