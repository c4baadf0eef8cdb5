/*
 * Wires the home index fragment's views from its inflated layout by resource id, and later
 * releases them. The constructor looks up each required view under `source` and stores it in the
 * matching field of `target`. `unbind` clears the stored target first and then nulls every field
 * the constructor set. The two methods must be used as a pair, with `unbind` called at most once
 * per binding.
 */
package com.lorridor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.tablayout.SlidingTabLayout;
import com.belrilin.modules.app.view.activity.homeview.HomeBannerView;
import com.belrilin.modules.app.view.activity.homeview.HomeChannelView;
import com.belrilin.modules.app.view.activity.homeview.HomeHotItemView;
import com.belrilin.modules.app.view.activity.homeview.HomeMiddleBannerView;
import com.belrilin.modules.app.view.ui.AppMenuView;
import com.belrilin.modules.app.view.ui.IndexTopView;
import com.lorridor.R;
import com.lorridor.ui.widget.divider.MarqueeTextView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class HomeIndexFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; it is nulled by unbind and is how a second unbind is
   * detected.
   */
  private HomeIndexFragment target;

  /**
   * Runs on the UI thread, once the fragment's layout has been inflated into `source`.
   */
  @UiThread
  public HomeIndexFragment_ViewBinding(HomeIndexFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is missing under `source`; the
    // quoted field name goes into the error message, so a layout change fails here rather than as
    // a later null access.
    target.sdvBg = Utils.findRequiredViewAsType(source, R.id.sdv_bg, "field 'sdvBg'", SimpleDraweeView.class);
    target.indexTopView = Utils.findRequiredViewAsType(source, R.id.index_top_view, "field 'indexTopView'", IndexTopView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.homeBannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'homeBannerView'", HomeBannerView.class);
    target.appMenuView = Utils.findRequiredViewAsType(source, R.id.index_menu_view, "field 'appMenuView'", AppMenuView.class);
    target.middleBanner = Utils.findRequiredViewAsType(source, R.id.middle_banner, "field 'middleBanner'", HomeMiddleBannerView.class);
    target.channelView = Utils.findRequiredViewAsType(source, R.id.channel_view, "field 'channelView'", HomeChannelView.class);
    target.hotItemView = Utils.findRequiredViewAsType(source, R.id.hot_item_view, "field 'hotItemView'", HomeHotItemView.class);
    target.sdvDoubleImage = Utils.findRequiredViewAsType(source, R.id.sdv_double_image, "field 'sdvDoubleImage'", SimpleDraweeView.class);
    target.llSdvDouble = Utils.findRequiredViewAsType(source, R.id.ll_sdv_double, "field 'llSdvDouble'", LinearLayout.class);
    // The id is matched to the field by this line alone, not by name: tl_1 feeds tabLayout, and
    // further down app_bar_new feeds appBarLayout while app_bar_top feeds coordinatorLayout.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_1, "field 'tabLayout'", SlidingTabLayout.class);
    target.rlTabParent = Utils.findRequiredViewAsType(source, R.id.rl_tab_parent, "field 'rlTabParent'", RelativeLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_new, "field 'appBarLayout'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.home_view_pager, "field 'viewPager'", ViewPager.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_top, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.ptrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptr_frame_layout, "field 'ptrClassicFrameLayout'", PtrClassicFrameLayout.class);
    target.botRightLogo = Utils.findRequiredViewAsType(source, R.id.bot_right_logo, "field 'botRightLogo'", SimpleDraweeView.class);
    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
    target.tvFloatMessage = Utils.findRequiredViewAsType(source, R.id.tv_float_message, "field 'tvFloatMessage'", MarqueeTextView.class);
    target.rlMessage = Utils.findRequiredViewAsType(source, R.id.rl_message, "field 'rlMessage'", RelativeLayout.class);
    // The rl_load_error container is bound to reloadView and stored as a LinearLayout; the cast in
    // findRequiredViewAsType fails if the layout declares another type there.
    target.reloadView = Utils.findRequiredViewAsType(source, R.id.rl_load_error, "field 'reloadView'", LinearLayout.class);
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", LinearLayout.class);
    target.sdvHeadViewBG = Utils.findRequiredViewAsType(source, R.id.sdv_head_view_bg, "field 'sdvHeadViewBG'", SimpleDraweeView.class);
  }

  /**
   * Undoes the constructor, so the fragment holds no view references once its view hierarchy is
   * gone.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeIndexFragment target = this.target;
    // A second unbind on the same binding throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is cleared before the fields, so this object stops pointing at
    // the fragment even while the field writes below run.
    this.target = null;

    // Each field set in the constructor is nulled here; a field added there needs a matching line
    // in this list.
    target.sdvBg = null;
    target.indexTopView = null;
    target.llTop = null;
    target.homeBannerView = null;
    target.appMenuView = null;
    target.middleBanner = null;
    target.channelView = null;
    target.hotItemView = null;
    target.sdvDoubleImage = null;
    target.llSdvDouble = null;
    target.tabLayout = null;
    target.rlTabParent = null;
    target.appBarLayout = null;
    target.viewPager = null;
    target.coordinatorLayout = null;
    target.ptrClassicFrameLayout = null;
    target.botRightLogo = null;
    target.tvClose = null;
    target.tvFloatMessage = null;
    target.rlMessage = null;
    target.reloadView = null;
    target.headView = null;
    target.sdvHeadViewBG = null;
  }
}
