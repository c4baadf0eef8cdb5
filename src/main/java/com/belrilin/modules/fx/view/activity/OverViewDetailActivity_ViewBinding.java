/*
 * Connects the detail activity's bound view fields to views found by id, and clears them all again
 * on unbind. Lookups happen once, when the binding is built.
 */
package com.belrilin.modules.fx.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorridor.R;

public class OverViewDetailActivity_ViewBinding implements Unbinder {
  private OverViewDetailActivity target;

  @UiThread
  public OverViewDetailActivity_ViewBinding(OverViewDetailActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OverViewDetailActivity_ViewBinding(OverViewDetailActivity target, View source) {
    this.target = target;

    // Each lookup requires the view to exist and have the stated type, or it throws; the quoted
    // field name is used in the error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvIncomeTitle = Utils.findRequiredViewAsType(source, R.id.tv_income_title, "field 'tvIncomeTitle'", TextView.class);
    target.tvIncomeNum = Utils.findRequiredViewAsType(source, R.id.tv_income_num, "field 'tvIncomeNum'", TextView.class);
    target.tvPayTitle = Utils.findRequiredViewAsType(source, R.id.tv_pay_title, "field 'tvPayTitle'", TextView.class);
    target.tvPayNum = Utils.findRequiredViewAsType(source, R.id.tv_pay_num, "field 'tvPayNum'", TextView.class);
    target.recyclerMine = Utils.findRequiredViewAsType(source, R.id.recycler_mine, "field 'recyclerMine'", RecyclerView.class);
    target.tvIncomeBounty = Utils.findRequiredViewAsType(source, R.id.tv_income_bounty, "field 'tvIncomeBounty'", TextView.class);
    target.tvPayBounty = Utils.findRequiredViewAsType(source, R.id.tv_pay_bounty, "field 'tvPayBounty'", TextView.class);
    target.filterPopWindow = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'filterPopWindow'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OverViewDetailActivity target = this.target;
    // A second unbind throws. Clearing target first is what lets a repeated call be detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvIncomeTitle = null;
    target.tvIncomeNum = null;
    target.tvPayTitle = null;
    target.tvPayNum = null;
    target.recyclerMine = null;
    target.tvIncomeBounty = null;
    target.tvPayBounty = null;
    target.filterPopWindow = null;
  }
}
