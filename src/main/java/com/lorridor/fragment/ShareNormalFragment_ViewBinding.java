/*
 * Connects a ShareNormalFragment to its inflated layout. The constructor looks up the pager and
 * five tappable views by id. It stores the pager in the fragment and keeps the tappable views
 * here, and routes every tap on them to the fragment's onClick. The views are kept so that unbind
 * can later detach their listeners. unbind must run once only, and after it this object holds no
 * view or fragment references.
 */
package com.lorridor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorridor.R;

public class ShareNormalFragment_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind, which is how a second unbind call is detected and rejected.
   */
  private ShareNormalFragment target;

  private View viewWechat;

  private View viewMore;

  private View viewQq;

  private View viewWechatQuan;

  private View viewSave;

  @UiThread
  public ShareNormalFragment_ViewBinding(final ShareNormalFragment target, View source) {
    this.target = target;

    View view;
    // The required lookup fails at bind time if the layout lacks this id, and the description
    // string goes into that exception's message.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.more, "method 'onClick'");
    viewMore = view;
    // The debouncing wrapper drops further taps that arrive before the main thread has handled the
    // first, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_save, "method 'onClick'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat, "method 'onClick'");
    viewWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq, "method 'onClick'");
    viewQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_quan, "method 'onClick'");
    viewWechatQuan = view;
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
    ShareNormalFragment target = this.target;
    // Guards against a double unbind, which would otherwise fail on the already-nulled view fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;

    // Each listener is removed before its reference is dropped, so the views can no longer call
    // back into the fragment.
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
