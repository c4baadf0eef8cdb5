/*
 * Binds PayRecordViewHolder's four TextViews by id under source and clears them in unbind, after
 * which the holder has no views to write to. Each required lookup throws, naming the field, if its
 * view is absent or is not a TextView.
 */
package com.lorridor.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorridor.R;

public class PayRecordViewHolder_ViewBinding implements Unbinder {
  private PayRecordViewHolder target;

  @UiThread
  public PayRecordViewHolder_ViewBinding(PayRecordViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvBattle = Utils.findRequiredViewAsType(source, R.id.tv_battle, "field 'tvBattle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayRecordViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here makes any later unbind throw.
    this.target = null;

    target.tvTitle = null;
    target.tvNum = null;
    target.tvTime = null;
    target.tvBattle = null;
  }
}
