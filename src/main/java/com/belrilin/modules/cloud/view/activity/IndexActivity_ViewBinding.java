/*
 * Binds IndexActivity's views. The constructor looks up the push bar and tab host by id and
 * attaches debounced click listeners to the close and open push views, both forwarding to the
 * activity's onClick. unbind clears those fields and listeners and may run only once, since a
 * second call finds target already nulled and throws.
 */
package com.belrilin.modules.cloud.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorridor.R;
import com.lorridor.ui.widget.MyFragmentTabHost;

public class IndexActivity_ViewBinding implements Unbinder {
  private IndexActivity target;

  private View closePushView;

  private View openPushView;

  @UiThread
  public IndexActivity_ViewBinding(IndexActivity target) {
    // Without an explicit root view, lookups search the window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndexActivity_ViewBinding(IndexActivity target, View source) {
    this.target = target;

    // The required lookups throw with the quoted description if an id is missing or has the wrong
    // type, so the layout must contain both views.
    target.rlPush = Utils.findRequiredViewAsType(source, R.id.rl_push, "field 'rlPush'", RelativeLayout.class);
    target.mTabHost = Utils.findRequiredViewAsType(source, R.id.tab_host, "field 'mTabHost'", MyFragmentTabHost.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_close_push, "method 'onClick'");
    closePushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open_push, "method 'onClick'");
    openPushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlPush = null;
    target.mTabHost = null;

    // The clickable views are kept only so unbind can detach their listeners here.
    closePushView.setOnClickListener(null);
    closePushView = null;
    openPushView.setOnClickListener(null);
    openPushView = null;
  }
}
