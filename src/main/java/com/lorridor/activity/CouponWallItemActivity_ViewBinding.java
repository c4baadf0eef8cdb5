/*
 * Binds the activity's view fields to views found by id under a root view, and sends clicks on the
 * feedback and back-to-top images to onViewClick. The constructor fills the fields and registers
 * click listeners. unbind clears them again.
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

public class CouponWallItemActivity_ViewBinding implements Unbinder {
  private CouponWallItemActivity target;

  private View feedbackView;

  private View backTopView;

  @UiThread
  public CouponWallItemActivity_ViewBinding(CouponWallItemActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponWallItemActivity_ViewBinding(final CouponWallItemActivity target, View source) {
    this.target = target;

    View view;
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ptrFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptr_frame_layout, "field 'ptrFrameLayout'", PtrClassicFrameLayout.class);
    // The view is first fetched untyped so the same reference can be cast into the field, kept for
    // unbind and given the click listener.
    view = Utils.findRequiredView(source, R.id.iv_feedback, "field 'ivHistory' and method 'onViewClick'");
    target.ivHistory = Utils.castView(view, R.id.iv_feedback, "field 'ivHistory'", ImageView.class);
    feedbackView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession before
    // forwarding one to onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_top, "field 'ivBackTop' and method 'onViewClick'");
    target.ivBackTop = Utils.castView(view, R.id.iv_back_top, "field 'ivBackTop'", ImageView.class);
    backTopView = view;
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
    CouponWallItemActivity target = this.target;
    // A second unbind call throws, because the target reference was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEmpty = null;
    target.llEmpty = null;
    target.recyclerView = null;
    target.ptrFrameLayout = null;
    target.ivHistory = null;
    target.ivBackTop = null;

    // Removing the listeners drops the anonymous listeners, each of which holds a reference to the
    // activity.
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    backTopView.setOnClickListener(null);
    backTopView = null;
  }
}
