/*
 * Binds IndexItemFragment's view fields to the views of its inflated layout and clears them again
 * in unbind. It attaches no listeners, so the target reference is the only state it keeps. Every
 * lookup is required, so the layout must contain each of these ids with a matching view type.
 */
package com.velvovan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lany.banner.BannerView;
import com.lorridor.R;
import com.lorridor.ui.widget.tablayout.TabLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class IndexItemFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are gone.
   */
  private IndexItemFragment target;

  @UiThread
  public IndexItemFragment_ViewBinding(IndexItemFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is not of the given class,
    // quoting the field description in the message, so a layout change that drops or retypes one
    // of these views fails here at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ptrFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptr_frame_layout, "field 'ptrFrameLayout'", PtrClassicFrameLayout.class);
    target.mBannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'mBannerView'", BannerView.class);
    // Four parallel slots follow, numbered 1 to 4, each a SimpleDraweeView, a TextView and a
    // LinearLayout bound from ids carrying the same number.
    target.sdv1 = Utils.findRequiredViewAsType(source, R.id.sdv1, "field 'sdv1'", SimpleDraweeView.class);
    target.tv01 = Utils.findRequiredViewAsType(source, R.id.tv_01, "field 'tv01'", TextView.class);
    target.llTag01 = Utils.findRequiredViewAsType(source, R.id.ll_tag_01, "field 'llTag01'", LinearLayout.class);
    target.sdv2 = Utils.findRequiredViewAsType(source, R.id.sdv2, "field 'sdv2'", SimpleDraweeView.class);
    target.tv02 = Utils.findRequiredViewAsType(source, R.id.tv_02, "field 'tv02'", TextView.class);
    target.llTag02 = Utils.findRequiredViewAsType(source, R.id.ll_tag_02, "field 'llTag02'", LinearLayout.class);
    target.sdv3 = Utils.findRequiredViewAsType(source, R.id.sdv3, "field 'sdv3'", SimpleDraweeView.class);
    target.tv03 = Utils.findRequiredViewAsType(source, R.id.tv_03, "field 'tv03'", TextView.class);
    target.llTag03 = Utils.findRequiredViewAsType(source, R.id.ll_tag_03, "field 'llTag03'", LinearLayout.class);
    target.sdv4 = Utils.findRequiredViewAsType(source, R.id.sdv4, "field 'sdv4'", SimpleDraweeView.class);
    target.tv04 = Utils.findRequiredViewAsType(source, R.id.tv_04, "field 'tv04'", TextView.class);
    target.llTag04 = Utils.findRequiredViewAsType(source, R.id.ll_tag_04, "field 'llTag04'", LinearLayout.class);
    target.llTags = Utils.findRequiredViewAsType(source, R.id.ll_tags, "field 'llTags'", LinearLayout.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", SimpleDraweeView.class);
    target.tvLessTime = Utils.findRequiredViewAsType(source, R.id.tv_less_time, "field 'tvLessTime'", TextView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    // appBarNew is an AppBarLayout while appBarTop is a CoordinatorLayout, so the declared field
    // types must match these two different classes.
    target.appBarNew = Utils.findRequiredViewAsType(source, R.id.app_bar_new, "field 'appBarNew'", AppBarLayout.class);
    target.appBarTop = Utils.findRequiredViewAsType(source, R.id.app_bar_top, "field 'appBarTop'", CoordinatorLayout.class);
    // Same id as the tab strip IndexFragment binds, but it is looked up inside this fragment's own
    // view, so it resolves to a separate widget.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.redRecyclerView = Utils.findRequiredViewAsType(source, R.id.red_recycler_view, "field 'redRecyclerView'", RecyclerView.class);
    target.llRedMain = Utils.findRequiredViewAsType(source, R.id.ll_red_main, "field 'llRedMain'", LinearLayout.class);
    target.llTopMenu = Utils.findRequiredViewAsType(source, R.id.ll_top_menu, "field 'llTopMenu'", LinearLayout.class);
    target.mSeckillRecyclerView = Utils.findRequiredViewAsType(source, R.id.seckill_recycler_view, "field 'mSeckillRecyclerView'", RecyclerView.class);
    target.mLlSeckillItem = Utils.findRequiredViewAsType(source, R.id.ll_seckill_item, "field 'mLlSeckillItem'", LinearLayout.class);
    // Hours, minutes and seconds are three separate TextViews, each bound by its own id.
    target.mTvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'mTvHour'", TextView.class);
    target.mTvMinue = Utils.findRequiredViewAsType(source, R.id.tv_minue, "field 'mTvMinue'", TextView.class);
    target.mTvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'mTvSecond'", TextView.class);
    target.mTvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'mTvMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexItemFragment target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here so the fragment holds no views after
    // unbind; any field added to the constructor needs a matching line here.
    target.recyclerView = null;
    target.ptrFrameLayout = null;
    target.mBannerView = null;
    target.sdv1 = null;
    target.tv01 = null;
    target.llTag01 = null;
    target.sdv2 = null;
    target.tv02 = null;
    target.llTag02 = null;
    target.sdv3 = null;
    target.tv03 = null;
    target.llTag03 = null;
    target.sdv4 = null;
    target.tv04 = null;
    target.llTag04 = null;
    target.llTags = null;
    target.ivLogo = null;
    target.tvLessTime = null;
    target.llMain = null;
    target.llRight = null;
    target.appBarNew = null;
    target.appBarTop = null;
    target.tabLayout = null;
    target.redRecyclerView = null;
    target.llRedMain = null;
    target.llTopMenu = null;
    target.mSeckillRecyclerView = null;
    target.mLlSeckillItem = null;
    target.mTvHour = null;
    target.mTvMinue = null;
    target.mTvSecond = null;
    target.mTvMore = null;
  }
}
