/*
 * Looks up the search screen's views by id, stores them in the fields of FxTeamSearchActivity, and
 * wires three clickable views to its onViewClicked; unbind undoes all of it. Every lookup is
 * required, so a missing id or a view of the wrong type fails in the constructor instead of
 * leaving a null field. The three clickable views are also kept in this object, so unbind can
 * still remove their listeners after it has nulled the activity's fields. unbind may run only
 * once.
 */
package com.belrilin.modules.fx.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorridor.R;
import com.lorridor.ui.widget.tablayout.TabLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class FxTeamSearchActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind. A null value marks the binding as
   * released, which is how a second unbind is detected.
   */
  private FxTeamSearchActivity target;

  /**
   * Holds the clear-search view so unbind can detach its listener after target.mImgSearchClean has
   * been set to null.
   */
  private View viewSearchClean;

  private View viewSearch;

  private View viewSearchBack;

  @UiThread
  public FxTeamSearchActivity_ViewBinding(FxTeamSearchActivity target) {
    // Searches from the window's decor view, so ids are found anywhere in the activity window once
    // its content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FxTeamSearchActivity_ViewBinding(final FxTeamSearchActivity target, View source) {
    this.target = target;

    View view;
    target.mEtSearchValue = Utils.findRequiredViewAsType(source, R.id.et_search_key, "field 'mEtSearchValue'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_search_clean, "field 'mImgSearchClean' and method 'onViewClicked'");
    target.mImgSearchClean = Utils.castView(view, R.id.iv_search_clean, "field 'mImgSearchClean'", ImageView.class);
    viewSearchClean = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has re-enabled
    // clicks after the previous one. It shares this state with all such listeners, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onViewClicked'");
    target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.ptrFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptr_frame_layout, "field 'ptrFrameLayout'", PtrClassicFrameLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    // The back view only gets a listener and fills no activity field, so viewSearchBack is its
    // only reference here.
    view = Utils.findRequiredView(source, R.id.iv_search_back, "method 'onViewClicked'");
    viewSearchBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FxTeamSearchActivity target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearchValue = null;
    target.mImgSearchClean = null;
    target.mTvSearch = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mRecyclerView = null;
    target.ptrFrameLayout = null;
    target.llEmpty = null;
    target.ivIcon = null;
    target.tvText = null;

    // Clearing the listeners stops the views from holding the activity through the anonymous
    // listener objects.
    viewSearchClean.setOnClickListener(null);
    viewSearchClean = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewSearchBack.setOnClickListener(null);
    viewSearchBack = null;
  }
}
