/*
 * Sets seven view fields of the activity straight from a layout and later sets them back to null.
 * The activity passes itself, alone or with an explicit root view, and the stored target links
 * binding to unbinding.
 */
package com.belrilin.modules.salelist.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrilin.modules.app.view.activity.homeview.HomeMiddleBannerView;
import com.lorridor.R;
import com.lorridor.ui.widget.tablayout.TabLayout;

/**
 * Binds the views of CouponChannelActivity by id. unbind clears them and may run only once.
 */
public class CouponChannelActivity_ViewBinding implements Unbinder {
  private CouponChannelActivity target;

  @UiThread
  public CouponChannelActivity_ViewBinding(CouponChannelActivity target) {
    // The one-argument form searches the window's decor view, so all seven ids must be in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponChannelActivity_ViewBinding(CouponChannelActivity target, View source) {
    // Kept so that unbind reaches the same object; a null target also marks the bindings as
    // cleared.
    this.target = target;

    // Each lookup throws if its id is absent or the view has another type, so a layout missing any
    // of the seven views fails here, at bind time, not later.
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", HomeMiddleBannerView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.sdvTitle = Utils.findRequiredViewAsType(source, R.id.sdv_title, "field 'sdvTitle'", ImageView.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponChannelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer holds the activity, and a second unbind
    // hits the null check above.
    this.target = null;

    // Nulling each field drops the activity's references to these views, so code that runs after
    // unbinding sees null instead of a detached view.
    target.bannerView = null;
    target.ivBack = null;
    target.sdvTitle = null;
    target.appBar = null;
    target.ivBg = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
