/*
 * Assigns the five views of an income detail row into an IncomeDetailViewHolder by id and clears
 * them on unbind. ButterKnife.bind on the holder leads to this constructor. unbind may succeed
 * only once.
 */
package com.lorridor.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorridor.R;

public class IncomeDetailViewHolder_ViewBinding implements Unbinder {
  private IncomeDetailViewHolder target;

  @UiThread
  public IncomeDetailViewHolder_ViewBinding(IncomeDetailViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when source lacks the id or holds
    // a view of a type other than the one requested.
    target.tvDateMonth = Utils.findRequiredViewAsType(source, R.id.tv_date_month, "field 'tvDateMonth'", TextView.class);
    target.tvDateYear = Utils.findRequiredViewAsType(source, R.id.tv_date_year, "field 'tvDateYear'", TextView.class);
    target.tvCashTip = Utils.findRequiredViewAsType(source, R.id.tv_cash_tip, "field 'tvCashTip'", TextView.class);
    target.tvCashTotal = Utils.findRequiredViewAsType(source, R.id.tv_cash_total, "field 'tvCashTotal'", TextView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeDetailViewHolder target = this.target;
    // Only the first unbind succeeds: it nulls target before clearing the fields, so any later
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDateMonth = null;
    target.tvDateYear = null;
    target.tvCashTip = null;
    target.tvCashTotal = null;
    target.llMain = null;
  }
}
