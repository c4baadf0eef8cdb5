/*
 * Finds the status bar, back icon, tab layout and view pager by id in the given root, which is the
 * activity's decor view by default, and assigns them to LimitIndexActivity's fields. unbind nulls
 * those fields and its own reference, so calling it twice throws IllegalStateException.
 */
package com.belrilin.modules.coupon.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorridor.R;
import com.lorridor.ui.widget.tablayout.TabLayout;

public class LimitIndexActivity_ViewBinding implements Unbinder {
  private LimitIndexActivity target;

  @UiThread
  public LimitIndexActivity_ViewBinding(LimitIndexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LimitIndexActivity_ViewBinding(LimitIndexActivity target, View source) {
    this.target = target;

    // statusBar is bound as a plain View with no type check; the activity only sets its
    // background.
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // A missing id or a view of another class throws IllegalStateException naming the field.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LimitIndexActivity target = this.target;
    // target is the only state, so its null value marks bindings that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.ivBack = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
