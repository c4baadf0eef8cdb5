/*
 * Binds WinShareActivity's three image views and routes clicks on the chat, timeline, save and
 * cancel views to its onViewClicked. Every click listener is a DebouncingOnClickListener, which
 * drops rapid repeated clicks. The clickable views are kept in fields so that unbind can detach
 * their listeners.
 */
package com.lorridor.activity.win;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorridor.R;

public class WinShareActivity_ViewBinding implements Unbinder {
  private WinShareActivity target;

  private View viewWechat;

  private View viewZone;

  private View viewSave;

  private View viewCancel;

  @UiThread
  public WinShareActivity_ViewBinding(WinShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WinShareActivity_ViewBinding(final WinShareActivity target, View source) {
    // target is final so that the anonymous listeners can call onViewClicked on it.
    this.target = target;

    View view;
    target.sdvImage = Utils.findRequiredViewAsType(source, R.id.sdv_image, "field 'sdvImage'", SimpleDraweeView.class);
    target.ivWinResult = Utils.findRequiredViewAsType(source, R.id.iv_win_result, "field 'ivWinResult'", ImageView.class);
    target.ivWinSub = Utils.findRequiredViewAsType(source, R.id.iv_win_sub, "field 'ivWinSub'", ImageView.class);
    // Required lookup: a layout without this id fails at bind time, and the error names the method
    // that needs it.
    view = Utils.findRequiredView(source, R.id.ll_wechat, "method 'onViewClicked'");
    viewWechat = view;
    // All four views share onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zone, "method 'onViewClicked'");
    viewZone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_save, "method 'onViewClicked'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target first makes a repeat call throw IllegalStateException.
    WinShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdvImage = null;
    target.ivWinResult = null;
    target.ivWinSub = null;

    // Detaching each listener removes the views' references back to the activity through the
    // anonymous classes.
    viewWechat.setOnClickListener(null);
    viewWechat = null;
    viewZone.setOnClickListener(null);
    viewZone = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
