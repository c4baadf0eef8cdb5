/*
 * Assigns CashMoneyInfoViewHolder's two text view fields from the item layout by id and clears
 * them on unbind.
 */
package com.lorridor.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorridor.R;

public class CashMoneyInfoViewHolder_ViewBinding implements Unbinder {
  private CashMoneyInfoViewHolder target;

  @UiThread
  public CashMoneyInfoViewHolder_ViewBinding(CashMoneyInfoViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not a TextView.
    target.tvCashNum = Utils.findRequiredViewAsType(source, R.id.tv_cash_num, "field 'tvCashNum'", TextView.class);
    target.tvNoCashNum = Utils.findRequiredViewAsType(source, R.id.tv_no_cash_num, "field 'tvNoCashNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashMoneyInfoViewHolder target = this.target;
    // unbind works only once; the cleared target makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCashNum = null;
    target.tvNoCashNum = null;
  }
}
