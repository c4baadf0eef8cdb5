/*
 * Fills and clears the fields of a ShareItemViewHolder. The constructor looks up each view by id
 * under source and stores it in the holder. Later, unbind drops those references and the holder
 * itself, and it may run only once per binding.
 */
package com.velvovan.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorridor.R;

public class ShareItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks a binding already cleared.
   */
  private ShareItemViewHolder target;

  @UiThread
  public ShareItemViewHolder_ViewBinding(ShareItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is absent under source
    // or the view is not of the given class, so a layout missing any of these eight views fails at
    // bind time.
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.tvAlreadyShare = Utils.findRequiredViewAsType(source, R.id.tv_already_share, "field 'tvAlreadyShare'", TextView.class);
    target.llCheck = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'llCheck'", LinearLayout.class);
    target.sdvView = Utils.findRequiredViewAsType(source, R.id.sdv_view, "field 'sdvView'", SimpleDraweeView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkbox = null;
    target.tvAlreadyShare = null;
    target.llCheck = null;
    target.sdvView = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvFee = null;
    target.tvSpec = null;
  }
}
