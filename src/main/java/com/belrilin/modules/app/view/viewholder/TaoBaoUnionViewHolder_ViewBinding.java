/*
 * Assigns the four text views of the account row to the holder's fields by id and clears them
 * again on unbind. A missing view or a view of the wrong type stops the lookup with an error
 * naming the field, and a second unbind throws IllegalStateException.
 */
package com.belrilin.modules.app.view.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorridor.R;

public class TaoBaoUnionViewHolder_ViewBinding implements Unbinder {
  private TaoBaoUnionViewHolder target;

  @UiThread
  public TaoBaoUnionViewHolder_ViewBinding(TaoBaoUnionViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMemberId = Utils.findRequiredViewAsType(source, R.id.tv_member_id, "field 'tvMemberId'", TextView.class);
    target.tvNumberDay = Utils.findRequiredViewAsType(source, R.id.tv_number_day, "field 'tvNumberDay'", TextView.class);
    target.tvAuth = Utils.findRequiredViewAsType(source, R.id.tv_auth, "field 'tvAuth'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaoBaoUnionViewHolder target = this.target;
    // target is cleared before the fields are, so this check catches a repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvMemberId = null;
    target.tvNumberDay = null;
    target.tvAuth = null;
  }
}
