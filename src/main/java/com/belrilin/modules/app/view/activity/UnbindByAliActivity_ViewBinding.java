/*
 * Binds the account input and next button of UnbindByAliActivity under the given root, or the
 * window's decor view by default, and nulls them on unbind. The held target is cleared first, so a
 * second unbind throws.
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

public class UnbindByAliActivity_ViewBinding implements Unbinder {
  private UnbindByAliActivity target;

  @UiThread
  public UnbindByAliActivity_ViewBinding(UnbindByAliActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnbindByAliActivity_ViewBinding(UnbindByAliActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws here, naming the field, rather than leaving a null
    // field for initActView to hit.
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnbindByAliActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAccount = null;
    target.tvNext = null;
  }
}
