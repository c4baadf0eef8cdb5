/*
 * Assigns the five views of a TopCashItemViewHolder from a root view and clears them on unbind,
 * following ButterKnife's Unbinder contract. ButterKnife.bind in the holder's constructor leads
 * here. unbind is allowed once; a second call throws because target is already null.
 */
package com.belrilin.modules.fx.view.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrilin.ui.DemiTextView;
import com.lorridor.R;

public class TopCashItemViewHolder_ViewBinding implements Unbinder {
  private TopCashItemViewHolder target;

  @UiThread
  public TopCashItemViewHolder_ViewBinding(TopCashItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is absent or the view has the wrong class.
    // This matters for tvAmount, which must be a DemiTextView rather than a plain TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", DemiTextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopCashItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first turns any later unbind into an IllegalStateException. The holder's
    // fields are then nulled one by one.
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
    target.tvAmount = null;
    target.tvStatus = null;
    target.tvPay = null;
  }
}
