/*
 * Binds and releases the four view fields of WinItemDetailActivity. The constructors look each
 * view up by id in the window's decor view or a given root and assign it; unbind nulls them.
 * unbind clears target first, so a second call throws IllegalStateException.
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

public class WinItemDetailActivity_ViewBinding implements Unbinder {
  private WinItemDetailActivity target;

  @UiThread
  public WinItemDetailActivity_ViewBinding(WinItemDetailActivity target) {
    // Without an explicit root, lookups search the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WinItemDetailActivity_ViewBinding(WinItemDetailActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", X5WebView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.tvWin = Utils.findRequiredViewAsType(source, R.id.tv_win, "field 'tvWin'", TextView.class);
    target.tvShareTip = Utils.findRequiredViewAsType(source, R.id.tv_share_tip, "field 'tvShareTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WinItemDetailActivity target = this.target;
    // target null means bindings were already cleared, so repeating unbind fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.tvShare = null;
    target.tvWin = null;
    target.tvShareTip = null;
  }
}
