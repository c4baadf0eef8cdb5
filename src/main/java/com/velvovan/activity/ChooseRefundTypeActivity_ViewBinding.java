/*
 * Binds ChooseRefundTypeActivity's cover image, title, spec and two option rows with Butterknife.
 * The constructor finds each view under a root, by default the window's decor view, and assigns it
 * to the activity field. unbind() reverses that exactly once.
 */
package com.velvovan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorridor.R;

public class ChooseRefundTypeActivity_ViewBinding implements Unbinder {
  private ChooseRefundTypeActivity target;

  @UiThread
  public ChooseRefundTypeActivity_ViewBinding(ChooseRefundTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseRefundTypeActivity_ViewBinding(ChooseRefundTypeActivity target, View source) {
    this.target = target;

    target.sdvCoverImage = Utils.findRequiredViewAsType(source, R.id.sdv_cover_image, "field 'sdvCoverImage'", SimpleDraweeView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
    target.rlRefundAll = Utils.findRequiredViewAsType(source, R.id.rl_refund_all, "field 'rlRefundAll'", RelativeLayout.class);
    target.rlRefundPart = Utils.findRequiredViewAsType(source, R.id.rl_refund_part, "field 'rlRefundPart'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseRefundTypeActivity target = this.target;
    // A second unbind() throws, because target was already set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdvCoverImage = null;
    target.tvTitle = null;
    target.tvSpec = null;
    target.rlRefundAll = null;
    target.rlRefundPart = null;
  }
}
