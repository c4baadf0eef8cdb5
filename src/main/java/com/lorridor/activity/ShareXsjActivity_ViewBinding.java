/*
 * Connects ShareXsjActivity's views and click handling. The constructor looks up the pager and
 * caption views into the activity's fields and attaches a debouncing listener to each of five
 * buttons, and every listener forwards to the activity's single onClick. unbind undoes this one
 * time by clearing fields and listeners; a second call throws IllegalStateException.
 */
package com.lorridor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorridor.R;

public class ShareXsjActivity_ViewBinding implements Unbinder {
  private ShareXsjActivity target;

  private View viewMore;

  private View viewSave;

  private View viewWechat;

  private View viewQq;

  private View viewWechatQuan;

  @UiThread
  public ShareXsjActivity_ViewBinding(ShareXsjActivity target) {
    // Uses the window's decor view as the root for every lookup, so all bound ids must exist in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareXsjActivity_ViewBinding(final ShareXsjActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or a wrong type raises an exception whose message names the field in the
    // quoted text.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tvShareContent = Utils.findRequiredViewAsType(source, R.id.tv_share_content, "field 'tvShareContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.more, "method 'onClick'");
    // Each button is also kept in a field so that unbind can detach its listener later.
    viewMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_save, "method 'onClick'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat, "method 'onClick'");
    viewWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq, "method 'onClick'");
    viewQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_quan, "method 'onClick'");
    viewWechatQuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareXsjActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest makes any later unbind call fail the check above.
    this.target = null;

    target.viewPager = null;
    target.tvShareContent = null;

    viewMore.setOnClickListener(null);
    viewMore = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewWechat.setOnClickListener(null);
    viewWechat = null;
    viewQq.setOnClickListener(null);
    viewQq = null;
    viewWechatQuan.setOnClickListener(null);
    viewWechatQuan = null;
  }
}
