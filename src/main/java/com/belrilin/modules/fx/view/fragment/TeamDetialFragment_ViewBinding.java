/*
 * Binds TeamDetialFragment's views from its inflated layout and wires six of them to the
 * fragment's single onViewClicked handler. The constructor looks up each required id, casts it to
 * the field's declared type and assigns it into the fragment. For the clickable views it also
 * keeps the raw View here so unbind can detach the listener later. unbind nulls every fragment
 * view field, clears the six listeners and drops the fragment reference; a second call throws.
 */
package com.belrilin.modules.fx.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorridor.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class TeamDetialFragment_ViewBinding implements Unbinder {
  private TeamDetialFragment target;

  /**
   * Each of these six holds a clickable view only so unbind can clear its listener; all are null
   * after unbind.
   */
  private View viewMonthForecast;

  private View viewRegistrationTime;

  private View viewTodayForecast;

  private View viewMoreOrder;

  private View viewFilter;

  private View viewSeeTutorOnly;

  @UiThread
  public TeamDetialFragment_ViewBinding(final TeamDetialFragment target, View source) {
    this.target = target;

    View view;
    // The found view is used three ways: it is cast into the fragment field, kept in
    // viewMonthForecast for unbind, and given a click listener.
    view = Utils.findRequiredView(source, R.id.tv_month_forecast, "field 'mTvMonthForecast' and method 'onViewClicked'");
    target.mTvMonthForecast = Utils.castView(view, R.id.tv_month_forecast, "field 'mTvMonthForecast'", TextView.class);
    viewMonthForecast = view;
    // DebouncingOnClickListener ignores clicks arriving in quick succession, so a double tap
    // reaches onViewClicked once; all six views call the same method, which receives the tapped
    // view so it can tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_registration_time, "field 'mTvRegistrationTime' and method 'onViewClicked'");
    target.mTvRegistrationTime = Utils.castView(view, R.id.tv_registration_time, "field 'mTvRegistrationTime'", TextView.class);
    viewRegistrationTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_today_forecast, "field 'mTvTodayForecast' and method 'onViewClicked'");
    target.mTvTodayForecast = Utils.castView(view, R.id.tv_today_forecast, "field 'mTvTodayForecast'", TextView.class);
    viewTodayForecast = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_order, "field 'mTvMoreOrder' and method 'onViewClicked'");
    target.mTvMoreOrder = Utils.castView(view, R.id.tv_more_order, "field 'mTvMoreOrder'", TextView.class);
    viewMoreOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These ten views get no listener, so findRequiredViewAsType does the lookup and the cast in
    // one step.
    target.mLlSortBar = Utils.findRequiredViewAsType(source, R.id.ll_sort_bar, "field 'mLlSortBar'", LinearLayout.class);
    target.mTvtotalCount = Utils.findRequiredViewAsType(source, R.id.total_count, "field 'mTvtotalCount'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvMyInviter = Utils.findRequiredViewAsType(source, R.id.tv_my_inviter, "field 'mTvMyInviter'", TextView.class);
    target.mLlMyInviter = Utils.findRequiredViewAsType(source, R.id.ll_my_inviter, "field 'mLlMyInviter'", LinearLayout.class);
    target.ptrFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptr_frame_layout, "field 'ptrFrameLayout'", PtrClassicFrameLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.mWarningTip = Utils.findRequiredViewAsType(source, R.id.tv_warning_tip, "field 'mWarningTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'mTvFilter' and method 'onViewClicked'");
    target.mTvFilter = Utils.castView(view, R.id.tv_filter, "field 'mTvFilter'", TextView.class);
    viewFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_see_tutor_only, "field 'tvSeeTutorOnly' and method 'onViewClicked'");
    target.tvSeeTutorOnly = Utils.castView(view, R.id.tv_see_tutor_only, "field 'tvSeeTutorOnly'", TextView.class);
    viewSeeTutorOnly = view;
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
    TeamDetialFragment target = this.target;
    // Because target is cleared first, a second unbind throws here instead of touching a fragment
    // that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields lets the view hierarchy be collected while the fragment instance
    // stays alive.
    target.mTvMonthForecast = null;
    target.mTvRegistrationTime = null;
    target.mTvTodayForecast = null;
    target.mTvMoreOrder = null;
    target.mLlSortBar = null;
    target.mTvtotalCount = null;
    target.mRecyclerView = null;
    target.mTvMyInviter = null;
    target.mLlMyInviter = null;
    target.ptrFrameLayout = null;
    target.llEmpty = null;
    target.ivIcon = null;
    target.tvText = null;
    target.mWarningTip = null;
    target.mTvFilter = null;
    target.tvSeeTutorOnly = null;

    // Each anonymous listener captures the fragment, so removing them stops a view that outlives
    // this binding from keeping the fragment reachable.
    viewMonthForecast.setOnClickListener(null);
    viewMonthForecast = null;
    viewRegistrationTime.setOnClickListener(null);
    viewRegistrationTime = null;
    viewTodayForecast.setOnClickListener(null);
    viewTodayForecast = null;
    viewMoreOrder.setOnClickListener(null);
    viewMoreOrder = null;
    viewFilter.setOnClickListener(null);
    viewFilter = null;
    viewSeeTutorOnly.setOnClickListener(null);
    viewSeeTutorOnly = null;
  }
}
