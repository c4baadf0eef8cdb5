/*
 * Assigns InviteUserViewHolder's image field and two text fields from views found by id under
 * source, and fails at construction if any of them is missing or has the wrong type. unbind nulls
 * those fields and the stored target, so it can run only once before throwing.
 */
package com.belrilin.modules.app.view.viewholder.nrw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorridor.R;

public class InviteUserViewHolder_ViewBinding implements Unbinder {
  private InviteUserViewHolder target;

  @UiThread
  public InviteUserViewHolder_ViewBinding(InviteUserViewHolder target, View source) {
    this.target = target;

    target.sdvFloatImg = Utils.findRequiredViewAsType(source, R.id.sdv_float_img, "field 'sdvFloatImg'", SimpleDraweeView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvGetAmount = Utils.findRequiredViewAsType(source, R.id.tv_get_amount, "field 'tvGetAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteUserViewHolder target = this.target;
    // The guard catches a repeated unbind, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdvFloatImg = null;
    target.tvContent = null;
    target.tvGetAmount = null;
  }
}
