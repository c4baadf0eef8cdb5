/*
 * Fills and clears the fields of a ShareShopViewHolder. The constructor resolves each of the seven
 * views by id under source, and unbind drops them and the holder again, once per binding.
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
import com.lorridor.ui.widget.FlowLayout;

public class ShareShopViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the binding is already cleared.
   */
  private ShareShopViewHolder target;

  @UiThread
  public ShareShopViewHolder_ViewBinding(ShareShopViewHolder target, View source) {
    this.target = target;

    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.tvAlreadyShare = Utils.findRequiredViewAsType(source, R.id.tv_already_share, "field 'tvAlreadyShare'", TextView.class);
    target.llCheck = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'llCheck'", LinearLayout.class);
    target.sdvView = Utils.findRequiredViewAsType(source, R.id.sdv_view, "field 'sdvView'", SimpleDraweeView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The flow view must be a FlowLayout from the app's widget package. Like the other lookups,
    // this throws IllegalStateException if the id is missing or the view has another class.
    target.flowView = Utils.findRequiredViewAsType(source, R.id.flow_view, "field 'flowView'", FlowLayout.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareShopViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so calling unbind twice throws instead of nulling the fields again.
    this.target = null;

    target.checkbox = null;
    target.tvAlreadyShare = null;
    target.llCheck = null;
    target.sdvView = null;
    target.tvTitle = null;
    target.flowView = null;
    target.tvSpec = null;
  }
}
