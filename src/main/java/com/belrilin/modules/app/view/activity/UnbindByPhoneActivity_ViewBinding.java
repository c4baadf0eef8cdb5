/*
 * Binds the phone field, get-code button, code field and next button of UnbindByPhoneActivity
 * under a root view, the window's decor view by default, and nulls them on unbind. The target is
 * cleared before the fields, so unbind may run only once and a second call throws.
 */
package com.belrilin.modules.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorridor.R;

public class UnbindByPhoneActivity_ViewBinding implements Unbinder {
  private UnbindByPhoneActivity target;

  @UiThread
  public UnbindByPhoneActivity_ViewBinding(UnbindByPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnbindByPhoneActivity_ViewBinding(UnbindByPhoneActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when its id is absent or the view is of another type.
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnbindByPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAccount = null;
    target.tvGetCode = null;
    target.etCode = null;
    target.tvNext = null;
  }
}
