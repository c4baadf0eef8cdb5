/*
 * Binds MyWinActivity's four view fields from the inflated layout and clears them again on unbind.
 * The one-argument constructor searches the window's decor view, and the two-argument one does the
 * lookups. Each lookup requires the view to exist under its id with the expected type.
 */
package com.lorridor.activity.win;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorridor.R;
import com.lorridor.ui.widget.tablayout.TabLayout;

public class MyWinActivity_ViewBinding implements Unbinder {
  private MyWinActivity target;

  @UiThread
  public MyWinActivity_ViewBinding(MyWinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWinActivity_ViewBinding(MyWinActivity target, View source) {
    this.target = target;

    // The quoted field description appears in the error raised when a view is missing or has the
    // wrong type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_get_more_coupon, "field 'tvShare'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before the fields, so a second unbind hits the null check and throws.
    MyWinActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.tvCount = null;
    target.tvShare = null;
  }
}
