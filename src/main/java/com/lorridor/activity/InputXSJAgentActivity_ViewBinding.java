/*
 * Looks up the entry field and the apply view of InputXSJAgentActivity by id, as EditText and
 * TextView, and stores them in the activity's fields. It uses the decor view when only the
 * activity is passed in, and unbind nulls the target and both fields.
 */
package com.lorridor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorridor.R;

public class InputXSJAgentActivity_ViewBinding implements Unbinder {
  private InputXSJAgentActivity target;

  @UiThread
  public InputXSJAgentActivity_ViewBinding(InputXSJAgentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputXSJAgentActivity_ViewBinding(InputXSJAgentActivity target, View source) {
    this.target = target;

    target.etWechat = Utils.findRequiredViewAsType(source, R.id.et_wechat, "field 'etWechat'", EditText.class);
    target.tvApplyAgent = Utils.findRequiredViewAsType(source, R.id.tv_apply_agent, "field 'tvApplyAgent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputXSJAgentActivity target = this.target;
    // Unbinding twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etWechat = null;
    target.tvApplyAgent = null;
  }
}
