/*
 * Binds ten views by id into the list activity's fields and clears them again on unbind. The
 * one-argument constructor uses the window's decor view as the search root. Each
 * findRequiredViewAsType call fails if its id is absent or has another type. The field name in the
 * message string is what such a failure reports.
 */
package com.belrilin.modules.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorridor.R;
import com.lorridor.ui.widget.tablayout.TabLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class VipShopListActivity_ViewBinding implements Unbinder {
  private VipShopListActivity target;

  @UiThread
  public VipShopListActivity_ViewBinding(VipShopListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipShopListActivity_ViewBinding(VipShopListActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.ptrFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptr_frame_layout, "field 'ptrFrameLayout'", PtrClassicFrameLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.mSdvImage = Utils.findRequiredViewAsType(source, R.id.sdv_image, "field 'mSdvImage'", SimpleDraweeView.class);
    target.appBarNew = Utils.findRequiredViewAsType(source, R.id.app_bar_new, "field 'appBarNew'", AppBarLayout.class);
    // The coordinator field is bound to the id app_bar_top, not to a coordinator-named id.
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_top, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mImgBack'", ImageView.class);
    target.mLlSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'mLlSearch'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipShopListActivity target = this.target;
    // target is cleared before the fields are nulled, so a second unbind fails with
    // IllegalStateException instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.ptrFrameLayout = null;
    target.llEmpty = null;
    target.tvText = null;
    target.tabLayout = null;
    target.mSdvImage = null;
    target.appBarNew = null;
    target.mCoordinatorLayout = null;
    target.mImgBack = null;
    target.mLlSearch = null;
  }
}
