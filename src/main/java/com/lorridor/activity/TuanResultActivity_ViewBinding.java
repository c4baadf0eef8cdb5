/*
 * Assigns TuanResultActivity's four view fields from views found by id and clears them on unbind.
 * Each lookup fails at bind time, naming the field, if the id is missing or the view has another
 * type.
 */
package com.lorridor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorridor.R;

public class TuanResultActivity_ViewBinding implements Unbinder {
  private TuanResultActivity target;

  @UiThread
  public TuanResultActivity_ViewBinding(TuanResultActivity target) {
    // This form searches the window's decor view, so the activity's content view must already be
    // set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TuanResultActivity_ViewBinding(TuanResultActivity target, View source) {
    this.target = target;

    target.llWait = Utils.findRequiredViewAsType(source, R.id.ll_wait, "field 'llWait'", LinearLayout.class);
    target.llFail = Utils.findRequiredViewAsType(source, R.id.ll_fail, "field 'llFail'", LinearLayout.class);
    target.tvApplyAgain = Utils.findRequiredViewAsType(source, R.id.tv_apply_again, "field 'tvApplyAgain'", TextView.class);
    target.llInvited = Utils.findRequiredViewAsType(source, R.id.ll_invite, "field 'llInvited'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TuanResultActivity target = this.target;
    // Unbinding twice throws, because the first call nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llWait = null;
    target.llFail = null;
    target.tvApplyAgain = null;
    target.llInvited = null;
  }
}
