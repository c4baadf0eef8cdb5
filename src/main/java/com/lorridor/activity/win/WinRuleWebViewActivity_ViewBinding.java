/*
 * Binds the web view and the share text view of WinRuleWebViewActivity into its fields and nulls
 * them on unbind; both lookups are required, so a missing id or a wrong class fails at bind time.
 */
package com.lorridor.activity.win;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorridor.R;
import com.lorridor.ui.utils.X5WebView;

public class WinRuleWebViewActivity_ViewBinding implements Unbinder {
  private WinRuleWebViewActivity target;

  @UiThread
  public WinRuleWebViewActivity_ViewBinding(WinRuleWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WinRuleWebViewActivity_ViewBinding(WinRuleWebViewActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", X5WebView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target first makes a second unbind throw IllegalStateException.
    WinRuleWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.tvShare = null;
  }
}
