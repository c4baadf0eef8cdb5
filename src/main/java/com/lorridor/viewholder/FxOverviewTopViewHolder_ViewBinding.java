/*
 * Wires the six views of the FX overview top row into a FxOverviewTopViewHolder and later releases
 * them. The constructor looks up each view by id in source and assigns it to the holder's field.
 * unbind clears those fields and can run only once per binding object.
 */
package com.lorridor.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorridor.R;

public class FxOverviewTopViewHolder_ViewBinding implements Unbinder {
  private FxOverviewTopViewHolder target;

  @UiThread
  public FxOverviewTopViewHolder_ViewBinding(FxOverviewTopViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if source lacks the id or holds a
    // view of another type, so a layout change fails here rather than later.
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_today_income, "field 'tvIncome'", TextView.class);
    target.tvIncomePre = Utils.findRequiredViewAsType(source, R.id.tv_today_income_pre, "field 'tvIncomePre'", TextView.class);
    target.tvIncomeTip = Utils.findRequiredViewAsType(source, R.id.tv_income_tip, "field 'tvIncomeTip'", TextView.class);
    target.tvIncomeTipPre = Utils.findRequiredViewAsType(source, R.id.tv_income_tip_pre, "field 'tvIncomeTipPre'", TextView.class);
    target.rlPreMonth = Utils.findRequiredViewAsType(source, R.id.rl_pre_month, "field 'rlPreMonth'", RelativeLayout.class);
    target.rlCurMonth = Utils.findRequiredViewAsType(source, R.id.tl_curl_month, "field 'rlCurMonth'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FxOverviewTopViewHolder target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIncome = null;
    target.tvIncomePre = null;
    target.tvIncomeTip = null;
    target.tvIncomeTipPre = null;
    target.rlPreMonth = null;
    target.rlCurMonth = null;
  }
}
