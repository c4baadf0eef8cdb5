/*
 * Connects CollegeFragment's tab bar, pager, retry layout and menu button to the views with
 * matching ids under the given root, and sets them back to null in unbind.
 * Utils.findRequiredViewAsType throws when an id is absent or its view has another type, so the
 * layout must contain all four views.
 */
package com.lorridor.fragment.zone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.lorridor.R;

public class CollegeFragment_ViewBinding implements Unbinder {
  private CollegeFragment target;

  @UiThread
  public CollegeFragment_ViewBinding(CollegeFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.rlReload = Utils.findRequiredViewAsType(source, R.id.rl_load_error, "field 'rlReload'", LinearLayout.class);
    target.mRlMoreMenu = Utils.findRequiredViewAsType(source, R.id.rl_more_menu, "field 'mRlMoreMenu'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollegeFragment target = this.target;
    // The target is dropped on the first unbind, so calling unbind again throws rather than
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.rlReload = null;
    target.mRlMoreMenu = null;
  }
}
