/*
 * Wires the views of the AccountSecurityActivity layout to the activity's fields and routes clicks
 * on the close-account text and the WeChat-auth row to the activity's single onClick method. The
 * constructor looks up each view by id under a root view and keeps the two clickable views so that
 * unbind can detach their listeners. unbind then nulls every field it set. Construction needs the
 * layout already attached, and unbind may run only once.
 */
package com.lorridor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorridor.R;

public class AccountSecurityActivity_ViewBinding implements Unbinder {
  private AccountSecurityActivity target;

  /**
   * Kept only so unbind can clear this view's listener; the activity field that holds the same
   * view is nulled separately.
   */
  private View closeAccountView;

  private View wechatAuthView;

  @UiThread
  public AccountSecurityActivity_ViewBinding(AccountSecurityActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set or
    // the required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountSecurityActivity_ViewBinding(final AccountSecurityActivity target, View source) {
    this.target = target;

    View view;
    target.mLlCertifition = Utils.findRequiredViewAsType(source, R.id.ll_certification, "field 'mLlCertifition'", LinearLayout.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mImgRenZhen = Utils.findRequiredViewAsType(source, R.id.img_renzhen, "field 'mImgRenZhen'", ImageView.class);
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.wechatStatus = Utils.findRequiredViewAsType(source, R.id.tv_wechat_auth_status, "field 'wechatStatus'", TextView.class);
    // The description string is used only in the exception message when the id is missing; one
    // lookup serves both the field and the click binding.
    view = Utils.findRequiredView(source, R.id.tv_close_account, "field 'mTvColseAccount' and method 'onClick'");
    target.mTvColseAccount = Utils.castView(view, R.id.tv_close_account, "field 'mTvColseAccount'", TextView.class);
    closeAccountView = view;
    // ButterKnife's debouncing listener lets through only the first of clicks that arrive
    // together, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // No activity field holds this row; only its listener is bound, and both listeners share
    // onClick, which has to tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.ll_wechat_auth, "method 'onClick'");
    wechatAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountSecurityActivity target = this.target;
    // Clearing this.target first makes a second unbind fail fast instead of touching the views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlCertifition = null;
    target.mTvName = null;
    target.mImgRenZhen = null;
    target.mViewLine = null;
    target.llPhone = null;
    target.tvPhone = null;
    target.wechatStatus = null;
    target.mTvColseAccount = null;

    closeAccountView.setOnClickListener(null);
    closeAccountView = null;
    wechatAuthView.setOnClickListener(null);
    wechatAuthView = null;
  }
}
