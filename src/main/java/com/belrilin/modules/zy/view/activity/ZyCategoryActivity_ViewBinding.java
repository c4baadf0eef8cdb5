/*
 * Binds the category screen's tab strip and grid from a root view into a ZyCategoryActivity. It
 * also sends clicks on the back button, the search field and the cancel text to onViewClicked;
 * unbind reverses both. The three clickable views have no fields on the activity and are only kept
 * here.
 */
package com.belrilin.modules.zy.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorridor.R;
import com.lorridor.ui.customtabtablayout.VerticalTabLayout;

public class ZyCategoryActivity_ViewBinding implements Unbinder {
  private ZyCategoryActivity target;

  /**
   * This field and the two below exist only so that unbind can remove each view's click listener.
   */
  private View btnSearchBackView;

  private View etSearchKeyView;

  private View tvCancelView;

  @UiThread
  public ZyCategoryActivity_ViewBinding(ZyCategoryActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZyCategoryActivity_ViewBinding(final ZyCategoryActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", VerticalTabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // A click-only binding: the view is required to exist, but it is stored here and not on the
    // activity.
    view = Utils.findRequiredView(source, R.id.btn_search_back, "method 'onViewClicked'");
    btnSearchBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three views share one handler, which chooses the action by switching on the view's
        // id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_search_key, "method 'onViewClicked'");
    etSearchKeyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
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
    ZyCategoryActivity target = this.target;
    // A second unbind call throws here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.recyclerView = null;

    // Removing the listeners releases the anonymous classes that capture the activity.
    btnSearchBackView.setOnClickListener(null);
    btnSearchBackView = null;
    etSearchKeyView.setOnClickListener(null);
    etSearchKeyView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
