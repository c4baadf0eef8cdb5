/*
 * Binds the phone-number TextView and the bind button of ChooseBindPhoneActivity by id, and unbind
 * clears both references. No click listeners are attached here; the activity sets its own.
 */
package com.belrilin.modules.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorridor.R;

public class ChooseBindPhoneActivity_ViewBinding implements Unbinder {
  private ChooseBindPhoneActivity target;

  @UiThread
  public ChooseBindPhoneActivity_ViewBinding(ChooseBindPhoneActivity target) {
    // Looks views up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseBindPhoneActivity_ViewBinding(ChooseBindPhoneActivity target, View source) {
    this.target = target;

    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    target.tvBindPhone = Utils.findRequiredViewAsType(source, R.id.tv_bind_phone, "field 'tvBindPhone'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ChooseBindPhoneActivity target = this.target;
    // A second call throws because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhoneNum = null;
    target.tvBindPhone = null;
  }
}
