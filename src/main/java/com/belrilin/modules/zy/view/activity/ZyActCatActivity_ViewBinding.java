/*
 * Wires ZyActCatActivity to its layout by finding the tab layout and view pager by id and
 * assigning them to the activity's fields. It also attaches click listeners to the back button,
 * search field and cancel text, and each listener forwards to onViewClicked. unbind reverses all
 * of this and may run only once.
 */
package com.belrilin.modules.zy.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrilin.ui.NoScrollViewPager;
import com.lorridor.R;
import com.lorridor.ui.customtabtablayout.VerticalTabLayout;

public class ZyActCatActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it and uses that to reject a second call.
   */
  private ZyActCatActivity target;

  /**
   * The clicked views are kept so unbind can detach their listeners.
   */
  private View btnSearchBack;

  private View etSearchKey;

  private View tvCancel;

  @UiThread
  public ZyActCatActivity_ViewBinding(ZyActCatActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's window
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZyActCatActivity_ViewBinding(final ZyActCatActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is missing or has the wrong type; the quoted text
    // names the field in that error.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", VerticalTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_search_back, "method 'onViewClicked'");
    btnSearchBack = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier one is still
    // being handled, so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_search_key, "method 'onViewClicked'");
    etSearchKey = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZyActCatActivity target = this.target;
    // A second unbind fails here instead of dereferencing the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    // Removing the listeners drops the anonymous listeners' references to the activity.
    btnSearchBack.setOnClickListener(null);
    btnSearchBack = null;
    etSearchKey.setOnClickListener(null);
    etSearchKey = null;
    tvCancel.setOnClickListener(null);
    tvCancel = null;
  }
}
