/*
 * Assigns AccountEntryViewHolder's five view fields from views found by id under the source view,
 * and clears them again in unbind. findRequiredViewAsType makes construction fail if an id is
 * missing or its view has the wrong type. Calling unbind a second time throws, because the first
 * call sets target to null.
 */
package com.belrilin.modules.app.view.viewholder.nrw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrilin.ui.DemiTextView;
import com.lorridor.R;

public class AccountEntryViewHolder_ViewBinding implements Unbinder {
  private AccountEntryViewHolder target;

  @UiThread
  public AccountEntryViewHolder_ViewBinding(AccountEntryViewHolder target, View source) {
    this.target = target;

    // The quoted field name only labels the error raised when the view is absent or mistyped.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", DemiTextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountEntryViewHolder target = this.target;
    // A null target means unbind already ran, so the fields are not cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvFee = null;
    target.tvTime = null;
    target.tvAmount = null;
    target.tvStatus = null;
  }
}
