/*
 * Connects a TuiQrcodeActivity's layout to its fields and its click handler. The two-argument
 * constructor looks up the QR image view and the pager by id and stores them on the activity. It
 * then gives each of five views a debouncing click listener that forwards to target.onClick. The
 * one-argument constructor uses the window's decor view as the search root. unbind reverses all of
 * this, and a second call throws IllegalStateException.
 */
package com.lorridor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorridor.R;

public class TuiQrcodeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private TuiQrcodeActivity target;

  /**
   * Each clickable view is kept in a field only so that unbind can detach its listener later.
   */
  private View moreView;

  private View saveView;

  private View wechatView;

  private View qqView;

  private View wechatQuanView;

  @UiThread
  public TuiQrcodeActivity_ViewBinding(TuiQrcodeActivity target) {
    // Searches the whole window, so the activity's content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TuiQrcodeActivity_ViewBinding(final TuiQrcodeActivity target, View source) {
    this.target = target;

    View view;
    // Finds the view by id and casts it to the given type; the string is only used to describe the
    // binding if the lookup fails.
    target.sdvQrcode = Utils.findRequiredViewAsType(source, R.id.sdv_qrcode, "field 'sdvQrcode'", SimpleDraweeView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.more, "method 'onClick'");
    moreView = view;
    // Debouncing drops repeated taps that arrive close together, so one press reaches onClick
    // once. The activity tells the five sources apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_save, "method 'onClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat, "method 'onClick'");
    wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq, "method 'onClick'");
    qqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_quan, "method 'onClick'");
    wechatQuanView = view;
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
    TuiQrcodeActivity target = this.target;
    // Reads and clears target first, so a repeated call fails here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdvQrcode = null;
    target.viewPager = null;

    moreView.setOnClickListener(null);
    moreView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
    qqView.setOnClickListener(null);
    qqView = null;
    wechatQuanView.setOnClickListener(null);
    wechatQuanView = null;
  }
}
