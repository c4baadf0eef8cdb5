/*
 * Binds the seven view fields of XSJIncomeActitiy by resource id and clears them again;
 * ButterKnife.bind in onCreate relies on this pairing. The one-argument constructor searches the
 * window's decor view. Each lookup requires the view to exist with the given type and names the
 * field in its error if it does not. unbind nulls the target and every bound field.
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

public class XSJIncomeActitiy_ViewBinding implements Unbinder {
  private XSJIncomeActitiy target;

  @UiThread
  public XSJIncomeActitiy_ViewBinding(XSJIncomeActitiy target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XSJIncomeActitiy_ViewBinding(XSJIncomeActitiy target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", X5WebView.class);
    target.llTui = Utils.findRequiredViewAsType(source, R.id.ll_tui, "field 'llTui'", LinearLayout.class);
    target.tvShowDetail = Utils.findRequiredViewAsType(source, R.id.tv_show_detail, "field 'tvShowDetail'", TextView.class);
    target.llTestAgeny = Utils.findRequiredViewAsType(source, R.id.ll_test_agent, "field 'llTestAgeny'", LinearLayout.class);
    target.tvNotAgent = Utils.findRequiredViewAsType(source, R.id.tv_not_agent, "field 'tvNotAgent'", TextView.class);
    target.tvAgent = Utils.findRequiredViewAsType(source, R.id.tv_isAgeny, "field 'tvAgent'", TextView.class);
    target.tvNormalAgent = Utils.findRequiredViewAsType(source, R.id.tv_normal_agent, "field 'tvNormalAgent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XSJIncomeActitiy target = this.target;
    // A second unbind finds target already null and throws instead of succeeding silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.llTui = null;
    target.tvShowDetail = null;
    target.llTestAgeny = null;
    target.tvNotAgent = null;
    target.tvAgent = null;
    target.tvNormalAgent = null;
  }
}
