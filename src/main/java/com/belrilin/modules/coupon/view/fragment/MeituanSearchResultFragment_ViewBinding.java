/*
 * Binds the views of a MeituanSearchResultFragment layout to that fragment's fields and wires
 * their clicks. The constructor looks up each view in `source` by id, casts it to the field's type
 * and stores it on the target. For eight views it also attaches a debounced click listener that
 * forwards to `target.onViewClicked`. It keeps its own reference to each clickable view so
 * `unbind` can detach those listeners after the fragment's fields are cleared. `unbind` may run
 * only once per instance, and both methods are meant for the UI thread.
 */
package com.belrilin.modules.coupon.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrilin.ui.NoNestedRecyclerView;
import com.lorridor.R;
import com.lorridor.ui.verticaltablayout.VerticalTabLayout;

public class MeituanSearchResultFragment_ViewBinding implements Unbinder {
  /**
   * Kept until `unbind`; a null value marks the bindings as already cleared.
   */
  private MeituanSearchResultFragment target;

  /**
   * Each clickable view is also held here, separately from the fragment field, so `unbind` can
   * still reach it to remove its listener.
   */
  private View viewSortCategory;

  private View viewSortShop;

  private View viewSortType;

  private View viewLocation;

  private View viewFilter;

  private View viewEmpty;

  private View viewGetLocation;

  private View viewReload;

  @UiThread
  public MeituanSearchResultFragment_ViewBinding(final MeituanSearchResultFragment target,
                                                 View source) {
    // Stored first so that `unbind` can later detect a second call through this field.
    this.target = target;

    View view;
    // `findRequiredView` throws if the id is absent from `source`; the description string names
    // the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.tv_sort_category, "field 'tvSortCategory' and method 'onViewClicked'");
    // `castView` throws if the found view is not a `TextView`, so a layout type mismatch fails
    // here at bind time rather than later.
    target.tvSortCategory = Utils.castView(view, R.id.tv_sort_category, "field 'tvSortCategory'", TextView.class);
    viewSortCategory = view;
    // The debouncing listener drops a click that arrives right after another one, so a double tap
    // does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same target method, which must tell the views apart by the
        // id of `p0`.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort_shop, "field 'tvSortShop' and method 'onViewClicked'");
    target.tvSortShop = Utils.castView(view, R.id.tv_sort_shop, "field 'tvSortShop'", TextView.class);
    viewSortShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort_type, "field 'tvSortType' and method 'onViewClicked'");
    target.tvSortType = Utils.castView(view, R.id.tv_sort_type, "field 'tvSortType'", TextView.class);
    viewSortType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views need a field but no listener, so lookup and cast are done in one call.
    target.llSortCategory = Utils.findRequiredViewAsType(source, R.id.ll_sort_category, "field 'llSortCategory'", LinearLayout.class);
    target.llSortShop = Utils.findRequiredViewAsType(source, R.id.ll_sort_shop, "field 'llSortShop'", LinearLayout.class);
    target.llSortType = Utils.findRequiredViewAsType(source, R.id.ll_sort_type, "field 'llSortType'", LinearLayout.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_location, "field 'llLocation' and method 'onViewClicked'");
    target.llLocation = Utils.castView(view, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    viewLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.llFailLocation = Utils.findRequiredViewAsType(source, R.id.ll_fail_location, "field 'llFailLocation'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", VerticalTabLayout.class);
    target.catRecyclerView = Utils.findRequiredViewAsType(source, R.id.cat_recycler_view, "field 'catRecyclerView'", NoNestedRecyclerView.class);
    target.llTypeFilter = Utils.findRequiredViewAsType(source, R.id.ll_type_filter, "field 'llTypeFilter'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_filter, "field 'flFilter' and method 'onViewClicked'");
    target.flFilter = Utils.castView(view, R.id.fl_filter, "field 'flFilter'", FrameLayout.class);
    viewFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_empty, "field 'llEmpty' and method 'onViewClicked'");
    target.llEmpty = Utils.castView(view, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    viewEmpty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flTab = Utils.findRequiredViewAsType(source, R.id.fl_tab, "field 'flTab'", FrameLayout.class);
    target.flRecy = Utils.findRequiredViewAsType(source, R.id.fl_recy, "field 'flRecy'", FrameLayout.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_to_top, "field 'ivTop'", ImageView.class);
    // The get-location and reload views are click targets only; the fragment has no field for
    // them, so this binding holds their only reference here.
    view = Utils.findRequiredView(source, R.id.tv_get_location, "method 'onViewClicked'");
    viewGetLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reload, "method 'onViewClicked'");
    viewReload = view;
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
    // A local copy lets the fields be cleared after `this.target` is nulled.
    MeituanSearchResultFragment target = this.target;
    // A second `unbind` on the same instance throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to the views.
    target.tvSortCategory = null;
    target.tvSortShop = null;
    target.tvSortType = null;
    target.llSortCategory = null;
    target.llSortShop = null;
    target.llSortType = null;
    target.tvLocation = null;
    target.llLocation = null;
    target.recyclerView = null;
    target.llFailLocation = null;
    target.tabLayout = null;
    target.catRecyclerView = null;
    target.llTypeFilter = null;
    target.flFilter = null;
    target.llEmpty = null;
    target.flTab = null;
    target.flRecy = null;
    target.ivTop = null;

    // Removing the listeners means the views no longer hold the anonymous classes that capture
    // `target`.
    viewSortCategory.setOnClickListener(null);
    viewSortCategory = null;
    viewSortShop.setOnClickListener(null);
    viewSortShop = null;
    viewSortType.setOnClickListener(null);
    viewSortType = null;
    viewLocation.setOnClickListener(null);
    viewLocation = null;
    viewFilter.setOnClickListener(null);
    viewFilter = null;
    viewEmpty.setOnClickListener(null);
    viewEmpty = null;
    viewGetLocation.setOnClickListener(null);
    viewGetLocation = null;
    viewReload.setOnClickListener(null);
    viewReload = null;
  }
}
