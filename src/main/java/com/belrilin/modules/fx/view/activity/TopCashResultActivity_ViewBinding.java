/*
 * Binds the two TextViews of TopCashResultActivity by id inside the source view, which defaults to
 * the window decor, and attaches no listeners. unbind clears both fields and throws if it is
 * called a second time.
 */
package com.belrilin.modules.fx.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorridor.R;

public class TopCashResultActivity_ViewBinding implements Unbinder {
  private TopCashResultActivity target;

  @UiThread
  public TopCashResultActivity_ViewBinding(TopCashResultActivity target) {
    // The decor view works as the root only after the layout is set, because both lookups are
    // required.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopCashResultActivity_ViewBinding(TopCashResultActivity target, View source) {
    this.target = target;

    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopCashResultActivity target = this.target;
    // Clearing this.target before the fields makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNum = null;
    target.tvBack = null;
  }
}
