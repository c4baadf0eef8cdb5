/*
 * Binds BaoyouActivity's four view fields to their layout views by id and releases them again; the
 * one-argument constructor searches the activity's window decor view, and unbind nulls the fields
 * so they no longer reference the views.
 */
package com.belrilin.modules.salelist.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrilin.modules.app.view.activity.homeview.HomeMiddleBannerView;
import com.lorridor.R;

public class BaoyouActivity_ViewBinding implements Unbinder {
  private BaoyouActivity target;

  @UiThread
  public BaoyouActivity_ViewBinding(BaoyouActivity target) {
    // Delegates with the decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaoyouActivity_ViewBinding(BaoyouActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.sdvTitle = Utils.findRequiredViewAsType(source, R.id.sdv_title, "field 'sdvTitle'", ImageView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", HomeMiddleBannerView.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaoyouActivity target = this.target;
    // The target is cleared before the fields are, so a second unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.sdvTitle = null;
    target.bannerView = null;
    target.appBar = null;
  }
}
