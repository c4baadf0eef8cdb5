/*
 * Binds the account and money text views of an IncomeItemTopViewHolder and releases them. A lookup
 * throws IllegalStateException when its id is missing or the view is of another type. unbind
 * throws if it has already run.
 */
package com.lorridor.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorridor.R;

public class IncomeItemTopViewHolder_ViewBinding implements Unbinder {
  private IncomeItemTopViewHolder target;

  @UiThread
  public IncomeItemTopViewHolder_ViewBinding(IncomeItemTopViewHolder target, View source) {
    this.target = target;

    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeItemTopViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAccount = null;
    target.tvMoney = null;
  }
}
