/*
 * Assigns TuanAppayActivity's three view fields from views found by id and clears them again on
 * unbind.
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

public class TuanAppayActivity_ViewBinding implements Unbinder {
  private TuanAppayActivity target;

  @UiThread
  public TuanAppayActivity_ViewBinding(TuanAppayActivity target) {
    // This form searches the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TuanAppayActivity_ViewBinding(TuanAppayActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field if the id is missing or the
    // view has another type.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", X5WebView.class);
    target.llTui = Utils.findRequiredViewAsType(source, R.id.ll_tui, "field 'llTui'", LinearLayout.class);
    target.tvNoAgent = Utils.findRequiredViewAsType(source, R.id.tv_not_agent, "field 'tvNoAgent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TuanAppayActivity target = this.target;
    // A second unbind throws because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.llTui = null;
    target.tvNoAgent = null;
  }
}
