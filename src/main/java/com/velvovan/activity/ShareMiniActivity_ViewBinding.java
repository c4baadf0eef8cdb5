/*
 * Binds the three view fields of a ShareMiniActivity to views in its layout and clears them again.
 * Each lookup throws if the id is missing or the view is not of the expected type, naming the
 * field in the message. unbind nulls the fields and may run only once.
 */
package com.velvovan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorridor.R;

public class ShareMiniActivity_ViewBinding implements Unbinder {
  private ShareMiniActivity target;

  @UiThread
  public ShareMiniActivity_ViewBinding(ShareMiniActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareMiniActivity_ViewBinding(ShareMiniActivity target, View source) {
    this.target = target;

    target.sdv = Utils.findRequiredViewAsType(source, R.id.sdv, "field 'sdv'", SimpleDraweeView.class);
    target.llWechat = Utils.findRequiredViewAsType(source, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
    target.llWechatQuan = Utils.findRequiredViewAsType(source, R.id.ll_wechat_quan, "field 'llWechatQuan'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareMiniActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target first makes a second unbind hit the IllegalStateException above.
    this.target = null;

    target.sdv = null;
    target.llWechat = null;
    target.llWechatQuan = null;
  }
}
