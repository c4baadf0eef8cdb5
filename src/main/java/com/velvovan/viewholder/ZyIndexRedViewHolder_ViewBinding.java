/*
 * Fills the four fields of a ZyIndexRedViewHolder from source and clears them in unbind. Those
 * fields are package-private, so this class must stay in the holder's package to assign them.
 */
package com.velvovan.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrilin.ui.DemiTextView;
import com.lorridor.R;

public class ZyIndexRedViewHolder_ViewBinding implements Unbinder {
  private ZyIndexRedViewHolder target;

  @UiThread
  public ZyIndexRedViewHolder_ViewBinding(ZyIndexRedViewHolder target, View source) {
    this.target = target;

    // The amount view must be a DemiTextView; a missing id or other class throws
    // IllegalStateException naming the field.
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", DemiTextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tvLimit'", TextView.class);
    target.tvValidData = Utils.findRequiredViewAsType(source, R.id.tv_valid_data, "field 'tvValidData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZyIndexRedViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a second unbind throws.
    this.target = null;

    target.tvAmount = null;
    target.tvType = null;
    target.tvLimit = null;
    target.tvValidData = null;
  }
}
