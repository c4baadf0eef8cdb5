/*
 * Fills the activity's bottom menu and web view fields with views looked up by id, failing if a
 * required view is missing, and nulls them again on unbind. Unbinding works once, because the
 * target reference is cleared during the first call.
 */
package com.lorridor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.lzyzsds.jsbridge.BridgeWebView;
import com.lorridor.R;

public class JdNormalWebViewActivity_ViewBinding implements Unbinder {
  private JdNormalWebViewActivity target;

  @UiThread
  public JdNormalWebViewActivity_ViewBinding(JdNormalWebViewActivity target) {
    // The one-argument form searches the window's decor view for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JdNormalWebViewActivity_ViewBinding(JdNormalWebViewActivity target, View source) {
    this.target = target;

    target.rlBottomMenu = Utils.findRequiredViewAsType(source, R.id.rl_bottom_menu, "field 'rlBottomMenu'", RelativeLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", BridgeWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JdNormalWebViewActivity target = this.target;
    // Since target is set to null just below, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBottomMenu = null;
    target.webView = null;
  }
}
