/*
 * Binds OrderListActivity's pager, tab strip and shadow view from the window's views and clears
 * them on unbind, as a ButterKnife Unbinder. Lookups throw if an id is missing, or if the first
 * two views are of the wrong type. unbind nulls the same three fields and throws if it is called a
 * second time.
 */
package com.velvovan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.lorridor.R;

public class OrderListActivity_ViewBinding implements Unbinder {
  private OrderListActivity activity;

  @UiThread
  public OrderListActivity_ViewBinding(OrderListActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public OrderListActivity_ViewBinding(OrderListActivity activity, View source) {
    this.activity = activity;

    activity.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    activity.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    // shdView is typed as a plain View, so no class check is applied to it.
    activity.shdView = Utils.findRequiredView(source, R.id.shd_view, "field 'shdView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListActivity activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.viewPager = null;
    activity.tabLayout = null;
    activity.shdView = null;
  }
}
