/*
 * Binds GeneralAgencySchoolActivity's tab layout and view pager by id, by default from the
 * activity's decor view, and nulls both in unbind. Each view must exist with the expected type. A
 * second unbind throws because the first clears the target.
 */
package com.belrilin.modules.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorridor.R;

public class GeneralAgencySchoolActivity_ViewBinding implements Unbinder {
  private GeneralAgencySchoolActivity target;

  @UiThread
  public GeneralAgencySchoolActivity_ViewBinding(GeneralAgencySchoolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GeneralAgencySchoolActivity_ViewBinding(GeneralAgencySchoolActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GeneralAgencySchoolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
