/*
 * Binds ZyTopListActivity's views for ButterKnife. The constructor finds the SlidingTabLayout and
 * the ViewPager in a view tree and stores them in the activity. unbind nulls both fields and
 * forgets the activity.
 */
package com.belrilin.modules.zy.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.lorridor.R;

public class ZyTopListActivity_ViewBinding implements Unbinder {
  private ZyTopListActivity target;

  @UiThread
  public ZyTopListActivity_ViewBinding(ZyTopListActivity target) {
    // With no explicit root, the window's decor view is searched, so the content view has to be
    // set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZyTopListActivity_ViewBinding(ZyTopListActivity target, View source) {
    this.target = target;

    target.tl1 = Utils.findRequiredViewAsType(source, R.id.tl_1, "field 'tl1'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZyTopListActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tl1 = null;
    target.viewPager = null;
  }
}
