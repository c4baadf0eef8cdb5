/*
 * Binds TaobaoListFragment's viewPager, tabLayout and tvTip fields to the matching ids in the
 * given layout, throwing if any view is missing or has another type, and sets all three back to
 * null on unbind.
 */
package com.lorridor.fragment.fx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorridor.R;
import com.lorridor.ui.widget.tablayout.TabLayout;

public class TaobaoListFragment_ViewBinding implements Unbinder {
  private TaobaoListFragment fragment;

  @UiThread
  public TaobaoListFragment_ViewBinding(TaobaoListFragment fragment, View source) {
    this.fragment = fragment;

    // These fields must be set before the fragment's initViews and initData run, since both use
    // them right away.
    fragment.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    fragment.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    fragment.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    TaobaoListFragment target = this.fragment;
    // A second unbind throws, because this.fragment is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.tvTip = null;
  }
}
