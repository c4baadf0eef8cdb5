/*
 * Binds the views of an item-list activity layout (empty-state text and container, recycler list,
 * pull-to-refresh frame, two image buttons) into fields of the target activity, and routes both
 * buttons' clicks to its onViewClick. The constructor does every lookup at once. unbind reverses
 * it by clearing the target's fields and the two click listeners it attached.
 */
package com.lorridor.activity;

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

public class YouXuanItemActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  private YouXuanItemActivity target;

  /**
   * Kept only so unbind can detach the click listener from this view.
   */
  private View ivFeedbackView;

  private View ivBackTopView;

  @UiThread
  public YouXuanItemActivity_ViewBinding(YouXuanItemActivity target) {
    // With no explicit source, views are looked up from the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YouXuanItemActivity_ViewBinding(final YouXuanItemActivity target, View source) {
    this.target = target;

    View view;
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ptrFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptr_frame_layout, "field 'ptrFrameLayout'", PtrClassicFrameLayout.class);
    // The iv_feedback view is stored in the field ivHistory. The description string is what the
    // lookup reports when the view is absent.
    view = Utils.findRequiredView(source, R.id.iv_feedback, "field 'ivHistory' and method 'onViewClick'");
    target.ivHistory = Utils.castView(view, R.id.iv_feedback, "field 'ivHistory'", ImageView.class);
    ivFeedbackView = view;
    // Both buttons share onViewClick, which receives the clicked view so the activity can tell
    // them apart by id. The debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_top, "field 'ivBackTop' and method 'onViewClick'");
    target.ivBackTop = Utils.castView(view, R.id.iv_back_top, "field 'ivBackTop'", ImageView.class);
    ivBackTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YouXuanItemActivity target = this.target;
    // Calling unbind twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEmpty = null;
    target.llEmpty = null;
    target.recyclerView = null;
    target.ptrFrameLayout = null;
    target.ivHistory = null;
    target.ivBackTop = null;

    ivFeedbackView.setOnClickListener(null);
    ivFeedbackView = null;
    ivBackTopView.setOnClickListener(null);
    ivBackTopView = null;
  }
}
