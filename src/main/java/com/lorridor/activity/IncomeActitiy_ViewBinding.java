/*
 * Butter Knife binding for IncomeActitiy: the constructor fills the four view fields from the
 * window decor view or a given source view, and unbind clears them.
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
import com.lorridor.ui.utils.X5WebView;

public class IncomeActitiy_ViewBinding implements Unbinder {
  private IncomeActitiy target;

  @UiThread
  public IncomeActitiy_ViewBinding(IncomeActitiy target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IncomeActitiy_ViewBinding(IncomeActitiy target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from the layout or the view has another
    // type, so the layout must hold all four views.
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", X5WebView.class);
    target.llTui = Utils.findRequiredViewAsType(source, R.id.ll_tui, "field 'llTui'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeActitiy target = this.target;
    // A second unbind throws because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.btnRight = null;
    target.webView = null;
    target.llTui = null;
  }
}
