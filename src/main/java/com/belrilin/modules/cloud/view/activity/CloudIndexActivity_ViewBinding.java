/*
 * Connects a CloudIndexActivity to the views of its layout and detaches it again. The two-argument
 * constructor looks up each required view id under a root view, casts it to the type of the
 * matching activity field and assigns it. Eleven of those views also get a click listener that
 * forwards to the activity's single onClick method, and those views are kept in fields of this
 * class. unbind() must come after construction and only once: it nulls every activity field, then
 * removes the eleven listeners through the kept references.
 */
package com.belrilin.modules.cloud.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrilin.modules.cloud.view.CloudLoginView;
import com.belrilin.ui.DemiTextView;
import com.lany.banner.BannerView;
import com.lorridor.R;

public class CloudIndexActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set in the constructor and nulled in unbind(), which uses
   * the null to detect a second call.
   */
  private CloudIndexActivity target;

  /**
   * This and the ten fields below hold the views that received click listeners, so unbind() can
   * still detach each listener after the activity's own field has been cleared.
   */
  private View ivClosePushView;

  private View tvOpenPushView;

  private View llRebateSwitchView;

  private View tvChangeView;

  private View llSendTabView;

  private View llRebateTabView;

  private View tvRefreshListView;

  private View tvRefreshView;

  private View coverViewView;

  private View tvCopyTextView;

  private View rlRebateSwitchView;

  @UiThread
  public CloudIndexActivity_ViewBinding(CloudIndexActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set; otherwise the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: if an id is missing under source, or the view is not of the field's
   * type, the constructor throws. Fields assigned before the failing lookup stay set, so the
   * activity is left partly bound.
   */
  @UiThread
  public CloudIndexActivity_ViewBinding(final CloudIndexActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each view that needs both a field and a listener.
    View view;
    // The description string only feeds the exception message, naming the field and method that
    // needed this id.
    view = Utils.findRequiredView(source, R.id.iv_close_push, "field 'ivClosePush' and method 'onClick'");
    target.ivClosePush = Utils.castView(view, R.id.iv_close_push, "field 'ivClosePush'", ImageView.class);
    ivClosePushView = view;
    // The debouncing listener drops a repeat click that arrives before it re-enables itself, so
    // quick double taps reach onClick once. The listener captures target, which is why unbind()
    // has to remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view calls this same onClick, so the activity has to tell the sources
        // apart from the View passed in.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open_push, "field 'tvOpenPush' and method 'onClick'");
    target.tvOpenPush = Utils.castView(view, R.id.tv_open_push, "field 'tvOpenPush'", TextView.class);
    tvOpenPushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a handler use a single call that looks up and casts in one step, and no
    // reference is kept here since nothing must be detached.
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.rlPush = Utils.findRequiredViewAsType(source, R.id.rl_push, "field 'rlPush'", RelativeLayout.class);
    target.llPushTop = Utils.findRequiredViewAsType(source, R.id.ll_push_top, "field 'llPushTop'", FrameLayout.class);
    target.tvCountdown = Utils.findRequiredViewAsType(source, R.id.tv_countdown, "field 'tvCountdown'", TextView.class);
    target.tvSwitch = Utils.findRequiredViewAsType(source, R.id.tv_switch, "field 'tvSwitch'", TextView.class);
    target.tvTipStatus = Utils.findRequiredViewAsType(source, R.id.tv_tip_status, "field 'tvTipStatus'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
    target.rlSendStatus = Utils.findRequiredViewAsType(source, R.id.rl_send_status, "field 'rlSendStatus'", RelativeLayout.class);
    target.llSendBom = Utils.findRequiredViewAsType(source, R.id.ll_send_bom, "field 'llSendBom'", LinearLayout.class);
    target.tvRebateSwitch = Utils.findRequiredViewAsType(source, R.id.tv_rebate_switch, "field 'tvRebateSwitch'", TextView.class);
    target.tvRebateStatus = Utils.findRequiredViewAsType(source, R.id.tv_rebate_status, "field 'tvRebateStatus'", TextView.class);
    // llRebateSwitch here and rlRebateSwitch further down both route to onClick, so clicks on
    // either reach the same method.
    view = Utils.findRequiredView(source, R.id.ll_rebate_switch, "field 'llRebateSwitch' and method 'onClick'");
    target.llRebateSwitch = Utils.castView(view, R.id.ll_rebate_switch, "field 'llRebateSwitch'", LinearLayout.class);
    llRebateSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llRebateBom = Utils.findRequiredViewAsType(source, R.id.ll_rebate_bom, "field 'llRebateBom'", LinearLayout.class);
    target.llBom = Utils.findRequiredViewAsType(source, R.id.ll_bom, "field 'llBom'", LinearLayout.class);
    // BannerView and CloudLoginView are custom classes; the cast succeeds only if the layout
    // declares those types or subclasses at these ids.
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", BannerView.class);
    target.loginView = Utils.findRequiredViewAsType(source, R.id.login_view, "field 'loginView'", CloudLoginView.class);
    target.text0 = Utils.findRequiredViewAsType(source, R.id.text0, "field 'text0'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_change, "field 'tvChange' and method 'onClick'");
    target.tvChange = Utils.castView(view, R.id.tv_change, "field 'tvChange'", TextView.class);
    tvChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", DemiTextView.class);
    target.rlCharge = Utils.findRequiredViewAsType(source, R.id.rl_charge, "field 'rlCharge'", RelativeLayout.class);
    // The tab labels tvSendTab and tvRebateTab get no listener here; only their ll containers do.
    target.tvSendTab = Utils.findRequiredViewAsType(source, R.id.tv_send_tab, "field 'tvSendTab'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_send_tab, "field 'llSendTab' and method 'onClick'");
    target.llSendTab = Utils.castView(view, R.id.ll_send_tab, "field 'llSendTab'", LinearLayout.class);
    llSendTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvRebateTab = Utils.findRequiredViewAsType(source, R.id.tv_rebate_tab, "field 'tvRebateTab'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_rebate_tab, "field 'llRebateTab' and method 'onClick'");
    target.llRebateTab = Utils.castView(view, R.id.ll_rebate_tab, "field 'llRebateTab'", LinearLayout.class);
    llRebateTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlRebateBlock = Utils.findRequiredViewAsType(source, R.id.rl_rebate_block, "field 'rlRebateBlock'", LinearLayout.class);
    // Switch widgets are bound as fields only; no toggle listener is attached to them in this
    // class.
    target.switchZoneView = Utils.findRequiredViewAsType(source, R.id.switch_zone_view, "field 'switchZoneView'", Switch.class);
    target.rlWechatZone = Utils.findRequiredViewAsType(source, R.id.rl_wechat_zone, "field 'rlWechatZone'", RelativeLayout.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_refresh_list, "field 'tvRefreshList' and method 'onClick'");
    target.tvRefreshList = Utils.castView(view, R.id.tv_refresh_list, "field 'tvRefreshList'", TextView.class);
    tvRefreshListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // recyclerView is only bound here; the activity still has to give it a layout manager and
    // adapter before it shows items.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_refresh, "field 'tvRefresh' and method 'onClick'");
    target.tvRefresh = Utils.castView(view, R.id.tv_refresh, "field 'tvRefresh'", TextView.class);
    tvRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llGroupEmpty = Utils.findRequiredViewAsType(source, R.id.ll_group_empty, "field 'llGroupEmpty'", LinearLayout.class);
    target.llGroupList = Utils.findRequiredViewAsType(source, R.id.ll_group_list, "field 'llGroupList'", LinearLayout.class);
    // coverView is stored as a plain View, so no cast is needed and any view type at this id is
    // accepted.
    view = Utils.findRequiredView(source, R.id.cover_view, "field 'coverView' and method 'onClick'");
    target.coverView = view;
    coverViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llCoverView = Utils.findRequiredViewAsType(source, R.id.ll_cover_view, "field 'llCoverView'", LinearLayout.class);
    target.flSendBlock = Utils.findRequiredViewAsType(source, R.id.fl_send_block, "field 'flSendBlock'", FrameLayout.class);
    target.tvText1 = Utils.findRequiredViewAsType(source, R.id.tv_text1, "field 'tvText1'", TextView.class);
    target.switchRebateView = Utils.findRequiredViewAsType(source, R.id.switch_rebate_view, "field 'switchRebateView'", Switch.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvPleaseLogin = Utils.findRequiredViewAsType(source, R.id.tv_please_login, "field 'tvPleaseLogin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy_text, "field 'tvCopyText' and method 'onClick'");
    target.tvCopyText = Utils.castView(view, R.id.tv_copy_text, "field 'tvCopyText'", TextView.class);
    tvCopyTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'tvUpdateTime'", TextView.class);
    target.tvRebateCountDown = Utils.findRequiredViewAsType(source, R.id.tv_rebate_countdown, "field 'tvRebateCountDown'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_rebate_switch, "field 'rlRebateSwitch' and method 'onClick'");
    target.rlRebateSwitch = Utils.castView(view, R.id.rl_rebate_switch, "field 'rlRebateSwitch'", RelativeLayout.class);
    rlRebateSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // llPid and tvPid are the last lookups, so if either id is absent the exception comes after
    // all earlier fields and listeners are already in place.
    target.llPid = Utils.findRequiredViewAsType(source, R.id.ll_pid, "field 'llPid'", LinearLayout.class);
    target.tvPid = Utils.findRequiredViewAsType(source, R.id.tv_pid, "field 'tvPid'", TextView.class);
  }

  /**
   * Calling this a second time throws, because the first call nulls target before doing anything
   * else; overriding subclasses must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    CloudIndexActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's view fields are null, so activity code that reads them after
    // unbind gets a NullPointerException.
    target.ivClosePush = null;
    target.tvOpenPush = null;
    target.tvText = null;
    target.rlPush = null;
    target.llPushTop = null;
    target.tvCountdown = null;
    target.tvSwitch = null;
    target.tvTipStatus = null;
    target.ivStatus = null;
    target.tvStatus = null;
    target.tvGoodsNum = null;
    target.rlSendStatus = null;
    target.llSendBom = null;
    target.tvRebateSwitch = null;
    target.tvRebateStatus = null;
    target.llRebateSwitch = null;
    target.llRebateBom = null;
    target.llBom = null;
    target.bannerView = null;
    target.loginView = null;
    target.text0 = null;
    target.tvChange = null;
    target.tvBalance = null;
    target.rlCharge = null;
    target.tvSendTab = null;
    target.llSendTab = null;
    target.tvRebateTab = null;
    target.llRebateTab = null;
    target.rlRebateBlock = null;
    target.switchZoneView = null;
    target.rlWechatZone = null;
    target.text1 = null;
    target.tvRefreshList = null;
    target.recyclerView = null;
    target.tvReason = null;
    target.tvRefresh = null;
    target.llGroupEmpty = null;
    target.llGroupList = null;
    target.coverView = null;
    target.llCoverView = null;
    target.flSendBlock = null;
    target.tvText1 = null;
    target.switchRebateView = null;
    target.tvContent = null;
    target.tvPleaseLogin = null;
    target.tvCopyText = null;
    target.llTab = null;
    target.tvTip = null;
    target.tvUpdateTime = null;
    target.tvRebateCountDown = null;
    target.rlRebateSwitch = null;
    target.llPid = null;
    target.tvPid = null;

    // Removing the listeners drops the captured activity from views that may outlive it and stops
    // clicks from reaching onClick on an unbound activity; the kept references are then nulled.
    ivClosePushView.setOnClickListener(null);
    ivClosePushView = null;
    tvOpenPushView.setOnClickListener(null);
    tvOpenPushView = null;
    llRebateSwitchView.setOnClickListener(null);
    llRebateSwitchView = null;
    tvChangeView.setOnClickListener(null);
    tvChangeView = null;
    llSendTabView.setOnClickListener(null);
    llSendTabView = null;
    llRebateTabView.setOnClickListener(null);
    llRebateTabView = null;
    tvRefreshListView.setOnClickListener(null);
    tvRefreshListView = null;
    tvRefreshView.setOnClickListener(null);
    tvRefreshView = null;
    coverViewView.setOnClickListener(null);
    coverViewView = null;
    tvCopyTextView.setOnClickListener(null);
    tvCopyTextView = null;
    rlRebateSwitchView.setOnClickListener(null);
    rlRebateSwitchView = null;
  }
}
