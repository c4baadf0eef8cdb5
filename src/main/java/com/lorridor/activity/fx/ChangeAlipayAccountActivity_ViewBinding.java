/*
 * Binds the name, account and button fields of ChangeAlipayAccountActivity to their layout views,
 * and unbind clears all three. The button's click listener is set by the activity itself, not
 * here.
 */
package com.lorridor.activity.fx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorridor.R;
import com.lorridor.uicomoponent.button.HsButton;

public class ChangeAlipayAccountActivity_ViewBinding implements Unbinder {
  private ChangeAlipayAccountActivity target;

  @UiThread
  public ChangeAlipayAccountActivity_ViewBinding(ChangeAlipayAccountActivity target) {
    // Uses the whole window as the root when searching for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeAlipayAccountActivity_ViewBinding(ChangeAlipayAccountActivity target, View source) {
    this.target = target;

    target.mAlipayName = Utils.findRequiredViewAsType(source, R.id.tv_alipay_name, "field 'mAlipayName'", TextView.class);
    target.mAlipayCount = Utils.findRequiredViewAsType(source, R.id.tv_alipay_count, "field 'mAlipayCount'", TextView.class);
    target.mChangeAlipay = Utils.findRequiredViewAsType(source, R.id.tv_change_alipay, "field 'mChangeAlipay'", HsButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeAlipayAccountActivity target = this.target;
    // Unbinding twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so code that runs later must not touch them.
    target.mAlipayName = null;
    target.mAlipayCount = null;
    target.mChangeAlipay = null;
  }
}
