/*
 * Looks up the tab strip and view pager by id in the activity's decor view and stores them in
 * LifeCouponActivity's fields. unbind nulls both fields and its own reference, so a second call
 * throws.
 */
package com.belrilin.modules.coupon.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.lorridor.R;

public class LifeCouponActivity_ViewBinding implements Unbinder {
  private LifeCouponActivity target;

  @UiThread
  public LifeCouponActivity_ViewBinding(LifeCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LifeCouponActivity_ViewBinding(LifeCouponActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field when the id is missing or the view has another
    // type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.parent_tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LifeCouponActivity target = this.target;
    // target is the only state, so its null value marks bindings that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
