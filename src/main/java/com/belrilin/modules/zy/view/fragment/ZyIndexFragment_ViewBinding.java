/*
 * Connects ZyIndexFragment's fields and its click handler to views in the inflated layout. Each
 * required view is looked up by id and cast to its field type. The cart, filter, search, red-pack
 * and service views get debounced listeners that all forward to onViewClicked. Both the target and
 * the clicked views are kept so that unbind can null the fragment's fields and clear the
 * listeners, and unbind can run only once.
 */
package com.belrilin.modules.zy.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.lorridor.R;

public class ZyIndexFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees null and throws.
   */
  private ZyIndexFragment target;

  private View viewCart;

  private View viewFilterActivity;

  private View viewSearch;

  private View viewRedPack;

  private View viewServer;

  @UiThread
  public ZyIndexFragment_ViewBinding(final ZyIndexFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws, and the quoted field name appears in the
    // error message.
    target.tvServerNum = Utils.findRequiredViewAsType(source, R.id.tv_server_num, "field 'tvServerNum'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tvCart = Utils.findRequiredViewAsType(source, R.id.tv_cart_num, "field 'tvCart'", TextView.class);
    // fl_cart is both a field and a click source, so it is found once and then cast, rather than
    // being looked up twice.
    view = Utils.findRequiredView(source, R.id.fl_cart, "field 'rlCart' and method 'onViewClicked'");
    target.rlCart = Utils.castView(view, R.id.fl_cart, "field 'rlCart'", FrameLayout.class);
    viewCart = view;
    // The debouncing listener filters rapid repeated clicks before it passes the view on, so
    // onViewClicked can switch on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llError = Utils.findRequiredViewAsType(source, R.id.rl_load_error, "field 'llError'", LinearLayout.class);
    target.tvReloadBtn = Utils.findRequiredViewAsType(source, R.id.tv_reload_btn, "field 'tvReloadBtn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_filter_activity, "method 'onViewClicked'");
    viewFilterActivity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sdv_red_pack, "method 'onViewClicked'");
    viewRedPack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_server, "method 'onViewClicked'");
    viewServer = view;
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
    ZyIndexFragment target = this.target;
    // Guards against double unbinding; the target is cleared before the fields so that a repeat
    // call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvServerNum = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.tvCart = null;
    target.rlCart = null;
    target.llError = null;
    target.tvReloadBtn = null;

    // Removing the listeners drops the views' references back to the fragment through the
    // anonymous click classes.
    viewCart.setOnClickListener(null);
    viewCart = null;
    viewFilterActivity.setOnClickListener(null);
    viewFilterActivity = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewRedPack.setOnClickListener(null);
    viewRedPack = null;
    viewServer.setOnClickListener(null);
    viewServer = null;
  }
}
