/*
 * Binds four view fields of MyTeamActivity by id under a root view and sets no click handlers.
 * unbind nulls the four fields and may run only once; a second call throws IllegalStateException.
 */
package com.lorridor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.lorridor.R;
import com.lorridor.ui.utils.X5WebView;

/**
 * Butter Knife binding for MyTeamActivity: its @BindView fields and @OnClick handlers.
 */
public class MyTeamActivity_ViewBinding implements Unbinder {
  private MyTeamActivity target;

  /**
   * Uses the window's decor view as root, so the activity's content view must be set first or the
   * required lookups throw.
   */
  @UiThread
  public MyTeamActivity_ViewBinding(MyTeamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTeamActivity_ViewBinding(final MyTeamActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or its view is not of the stated class, such as
    // X5WebView here.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", X5WebView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.rlWalletShad = Utils.findRequiredViewAsType(source, R.id.rl_wallet_shad, "field 'rlWalletShad'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTeamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.tvPay = null;
    target.ivClose = null;
    target.rlWalletShad = null;

  }
}
