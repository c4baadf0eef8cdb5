/*
 * Connects the fourteen annotated views of IncomeDetailActivity to the views with matching ids,
 * and later sets each of them back to null. These include both section layouts and their text
 * fields. Lookups search the window's decor view unless another root view is passed. Each goes
 * through Utils.findRequiredViewAsType, so a missing id or a view of the wrong class stops binding
 * with an error that names the field.
 */
package com.lorridor.activity.fx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorridor.R;

public class IncomeDetailActivity_ViewBinding implements Unbinder {
  private IncomeDetailActivity target;

  @UiThread
  public IncomeDetailActivity_ViewBinding(IncomeDetailActivity target) {
    // Uses the activity's decor view as the search root, so the content view must already be set
    // or no id can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IncomeDetailActivity_ViewBinding(IncomeDetailActivity target, View source) {
    // The target is kept so that unbind can clear the same fields later.
    this.target = target;

    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvCashNum = Utils.findRequiredViewAsType(source, R.id.tv_cash_num, "field 'tvCashNum'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvTaobaoTotal = Utils.findRequiredViewAsType(source, R.id.tv_taobao_total, "field 'tvTaobaoTotal'", TextView.class);
    target.tvTaobaoIncome = Utils.findRequiredViewAsType(source, R.id.tv_taobao_income, "field 'tvTaobaoIncome'", TextView.class);
    target.tvTaobaoBack = Utils.findRequiredViewAsType(source, R.id.tv_taobao_back, "field 'tvTaobaoBack'", TextView.class);
    target.tvTaobaoReward = Utils.findRequiredViewAsType(source, R.id.tv_taobao_reward, "field 'tvTaobaoReward'", TextView.class);
    target.llTaobao = Utils.findRequiredViewAsType(source, R.id.ll_taobao, "field 'llTaobao'", LinearLayout.class);
    target.tvSelfTotal = Utils.findRequiredViewAsType(source, R.id.tv_self_total, "field 'tvSelfTotal'", TextView.class);
    target.tvSelfIncome = Utils.findRequiredViewAsType(source, R.id.tv_self_income, "field 'tvSelfIncome'", TextView.class);
    target.tvSelfBack = Utils.findRequiredViewAsType(source, R.id.tv_self_back, "field 'tvSelfBack'", TextView.class);
    target.tvSelfReward = Utils.findRequiredViewAsType(source, R.id.tv_self_reward, "field 'tvSelfReward'", TextView.class);
    target.llSelf = Utils.findRequiredViewAsType(source, R.id.ll_self, "field 'llSelf'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeDetailActivity target = this.target;
    // A second unbind throws, because the target reference is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every bound view field on the activity is null.
    target.tvYear = null;
    target.tvMonth = null;
    target.tvCashNum = null;
    target.tvStatus = null;
    target.tvTaobaoTotal = null;
    target.tvTaobaoIncome = null;
    target.tvTaobaoBack = null;
    target.tvTaobaoReward = null;
    target.llTaobao = null;
    target.tvSelfTotal = null;
    target.tvSelfIncome = null;
    target.tvSelfBack = null;
    target.tvSelfReward = null;
    target.llSelf = null;
  }
}
