/*
 * Fills the login view's three fields with its own child views and nulls them again in unbind. A
 * child that is missing or of the wrong type makes findRequiredViewAsType throw during
 * construction. unbind clears the target first, so a repeated call throws instead of nulling the
 * fields twice.
 */
package com.belrilin.modules.yfd.view.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorridor.R;
import com.lorridor.uicomoponent.button.HsButton;

public class YfdLoginView_ViewBinding implements Unbinder {
  private YfdLoginView target;

  @UiThread
  public YfdLoginView_ViewBinding(YfdLoginView target) {
    // The view is both the target and the root searched for its children.
    this(target, target);
  }

  @UiThread
  public YfdLoginView_ViewBinding(YfdLoginView target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", HsButton.class);
    target.tvLoginNotice = Utils.findRequiredViewAsType(source, R.id.tv_login_notice, "field 'tvLoginNotice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YfdLoginView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvLogin = null;
    target.tvLoginNotice = null;
  }
}
