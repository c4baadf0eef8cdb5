/*
 * Connects SendFragment's bound fields to views in the given layout and sends clicks on
 * cover_view, tv_refresh and tv_refresh_list to SendFragment.onClick. The constructor finds each
 * view by id and fails if a required one is missing, and it keeps the three clickable views so
 * unbind can remove their listeners. unbind nulls every field it set and may run only once.
 */
package com.belrilin.modules.cloud.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrilin.modules.cloud.view.CloudLoginView;
import com.lany.banner.BannerView;
import com.lorridor.R;

public class SendFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null target marks the binding as already released.
   */
  private SendFragment target;

  /**
   * Kept only so unbind can remove their click listeners.
   */
  private View coverViewRef;
  private View refreshViewRef;
  private View refreshListViewRef;

  @UiThread
  public SendFragment_ViewBinding(final SendFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", BannerView.class);
    target.loginView = Utils.findRequiredViewAsType(source, R.id.login_view, "field 'loginView'", CloudLoginView.class);
    target.switchZoneView = Utils.findRequiredViewAsType(source, R.id.switch_zone_view, "field 'switchZoneView'", Switch.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.llGroupEmpty = Utils.findRequiredViewAsType(source, R.id.ll_group_empty, "field 'llGroupEmpty'", LinearLayout.class);
    target.tvPleaseLogin = Utils.findRequiredViewAsType(source, R.id.tv_please_login, "field 'tvPleaseLogin'", TextView.class);
    target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'tvUpdateTime'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    // cover_view is both a field and a click source, so it is found once and used for both.
    view = Utils.findRequiredView(source, R.id.cover_view, "field 'coverView' and method 'onClick'");
    target.coverView = view;
    coverViewRef = view;
    // Debouncing suppresses rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCountdown = Utils.findRequiredViewAsType(source, R.id.tv_countdown, "field 'tvCountdown'", TextView.class);
    target.tvSwitch = Utils.findRequiredViewAsType(source, R.id.tv_switch, "field 'tvSwitch'", TextView.class);
    target.tvTipStatus = Utils.findRequiredViewAsType(source, R.id.tv_tip_status, "field 'tvTipStatus'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
    target.rlSendStatus = Utils.findRequiredViewAsType(source, R.id.rl_send_status, "field 'rlSendStatus'", RelativeLayout.class);
    // The refresh views bind only a method, so no target field is set for them.
    view = Utils.findRequiredView(source, R.id.tv_refresh, "method 'onClick'");
    refreshViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refresh_list, "method 'onClick'");
    refreshListViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SendFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so the binding no longer holds the fragment.
    this.target = null;

    target.bannerView = null;
    target.loginView = null;
    target.switchZoneView = null;
    target.recyclerView = null;
    target.tvReason = null;
    target.llGroupEmpty = null;
    target.tvPleaseLogin = null;
    target.tvUpdateTime = null;
    target.tvTip = null;
    target.coverView = null;
    target.tvCountdown = null;
    target.tvSwitch = null;
    target.tvTipStatus = null;
    target.ivStatus = null;
    target.tvStatus = null;
    target.tvGoodsNum = null;
    target.rlSendStatus = null;

    // Removing the listeners stops these views from reaching the fragment through the anonymous
    // listeners.
    coverViewRef.setOnClickListener(null);
    coverViewRef = null;
    refreshViewRef.setOnClickListener(null);
    refreshViewRef = null;
    refreshListViewRef.setOnClickListener(null);
    refreshListViewRef = null;
  }
}
