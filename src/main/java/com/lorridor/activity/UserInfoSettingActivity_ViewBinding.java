/*
 * Binds UserInfoSettingActivity's six annotated view fields and routes clicks from six views to
 * its onClick through debouncing listeners. The ll_wechat view is both a field and a click source,
 * so it is looked up once and cast, and the same instance gets the listener. unbind nulls the
 * fields, detaches every listener, and throws IllegalStateException if it is called again. Both
 * constructors must run on the UI thread, after the layout is in place.
 */
package com.lorridor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorridor.R;

public class UserInfoSettingActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value marks the bindings as cleared.
   */
  private UserInfoSettingActivity target;

  /**
   * Each click source is kept so unbind can remove its listener.
   */
  private View wechatView;

  private View historyView;

  private View pushView;

  private View addressView;

  private View accountSecurityView;

  private View secretView;

  @UiThread
  public UserInfoSettingActivity_ViewBinding(UserInfoSettingActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoSettingActivity_ViewBinding(final UserInfoSettingActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is missing from source; the description string names
    // the field in that case.
    target.tvLogout = Utils.findRequiredViewAsType(source, R.id.tv_logout, "field 'tvLogout'", TextView.class);
    target.mTvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'mTvWechat'", TextView.class);
    // One lookup serves both uses: the view is cast for the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'mLlWeChat' and method 'onClick'");
    target.mLlWeChat = Utils.castView(view, R.id.ll_wechat, "field 'mLlWeChat'", LinearLayout.class);
    wechatView = view;
    // Every listener forwards to the same onClick, which switches on the view id; debouncing drops
    // rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.tvTimeDesc = Utils.findRequiredViewAsType(source, R.id.tv_time_desc, "field 'tvTimeDesc'", TextView.class);
    target.tvTimeFormat = Utils.findRequiredViewAsType(source, R.id.tv_time_format, "field 'tvTimeFormat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_history, "method 'onClick'");
    historyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_push, "method 'onClick'");
    pushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "method 'onClick'");
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_account_security, "method 'onClick'");
    accountSecurityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_secret, "method 'onClick'");
    secretView = view;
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
    UserInfoSettingActivity target = this.target;
    // target is cleared first, so the method can only fully run once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLogout = null;
    target.mTvWechat = null;
    target.mLlWeChat = null;
    target.llTime = null;
    target.tvTimeDesc = null;
    target.tvTimeFormat = null;

    // Listeners are detached before the references are dropped, so no stale click can reach the
    // activity after unbinding.
    wechatView.setOnClickListener(null);
    wechatView = null;
    historyView.setOnClickListener(null);
    historyView = null;
    pushView.setOnClickListener(null);
    pushView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    accountSecurityView.setOnClickListener(null);
    accountSecurityView = null;
    secretView.setOnClickListener(null);
    secretView = null;
  }
}
