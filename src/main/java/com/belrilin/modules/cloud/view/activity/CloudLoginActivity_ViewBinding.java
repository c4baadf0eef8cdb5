/*
 * Binds CloudLoginActivity's five view fields to their ids under a root view and clears them again
 * in unbind(); no click listeners are set here, so unbind only nulls fields.
 */
package com.belrilin.modules.cloud.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorridor.R;

public class CloudLoginActivity_ViewBinding implements Unbinder {
  private CloudLoginActivity target;

  @UiThread
  public CloudLoginActivity_ViewBinding(CloudLoginActivity target) {
    // Searches from the decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CloudLoginActivity_ViewBinding(CloudLoginActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.tvOpenPush = Utils.findRequiredViewAsType(source, R.id.tv_open_push, "field 'tvOpenPush'", TextView.class);
    target.rlPush = Utils.findRequiredViewAsType(source, R.id.rl_push, "field 'rlPush'", RelativeLayout.class);
    target.sdvImage = Utils.findRequiredViewAsType(source, R.id.sdv_image, "field 'sdvImage'", SimpleDraweeView.class);
    target.tvStep = Utils.findRequiredViewAsType(source, R.id.tv_step, "field 'tvStep'", TextView.class);
    target.tvPushText = Utils.findRequiredViewAsType(source, R.id.tv_push_text, "field 'tvPushText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CloudLoginActivity target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOpenPush = null;
    target.rlPush = null;
    target.sdvImage = null;
    target.tvStep = null;
    target.tvPushText = null;
  }
}
