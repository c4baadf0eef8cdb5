/*
 * Binds each of CtripWebActivity's eight @BindView fields to its view by id and clears them again.
 * The one-argument constructor looks views up in the activity's decor view. Each lookup requires
 * the view to exist with the expected type. unbind nulls every field and can run only once.
 */
package com.belrilin.modules.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.lzyzsds.tbsjsbridges.BridgeWebView;
import com.lorridor.R;

public class CtripWebActivity_ViewBinding implements Unbinder {
  private CtripWebActivity target;

  @UiThread
  public CtripWebActivity_ViewBinding(CtripWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CtripWebActivity_ViewBinding(CtripWebActivity target, View source) {
    this.target = target;

    // Each id here must match the one on the field's @BindView; a missing or wrongly typed view
    // fails at bind time, not at first use.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", BridgeWebView.class);
    target.sdvLogo = Utils.findRequiredViewAsType(source, R.id.sdv_logo, "field 'sdvLogo'", SimpleDraweeView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    target.llPop = Utils.findRequiredViewAsType(source, R.id.ll_pop, "field 'llPop'", LinearLayout.class);
    target.mTvShareBack = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'mTvShareBack'", TextView.class);
    target.mTvRegulation = Utils.findRequiredViewAsType(source, R.id.tv_regulation, "field 'mTvRegulation'", TextView.class);
    target.mTvTipMessage = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTipMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CtripWebActivity target = this.target;
    // The target is cleared on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.sdvLogo = null;
    target.tvNum = null;
    target.tvNotice = null;
    target.llPop = null;
    target.mTvShareBack = null;
    target.mTvRegulation = null;
    target.mTvTipMessage = null;
  }
}
