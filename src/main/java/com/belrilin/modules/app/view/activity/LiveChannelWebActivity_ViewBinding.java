/*
 * Fills LiveChannelWebActivity's web view field from the view with id web_view, failing when it is
 * missing or of another type. The one-argument constructor searches the whole window's decor view.
 * unbind clears the field.
 */
package com.belrilin.modules.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.lzyzsds.tbsjsbridges.BridgeWebView;
import com.lorridor.R;

public class LiveChannelWebActivity_ViewBinding implements Unbinder {
  private LiveChannelWebActivity target;

  @UiThread
  public LiveChannelWebActivity_ViewBinding(LiveChannelWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveChannelWebActivity_ViewBinding(LiveChannelWebActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", BridgeWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveChannelWebActivity target = this.target;
    // The first unbind nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
