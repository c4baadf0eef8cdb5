/*
 * Binds PreviewPicActivity's annotated fields to views found by id under a root view, and routes
 * tv_back clicks to the activity's onClick through a debouncing listener. The one-argument
 * constructor uses the window's decor view as the root. Each lookup throws an exception naming the
 * field if the view is missing or of the wrong type. unbind nulls the fields and detaches the
 * listener; a second call throws IllegalStateException.
 */
package com.lorridor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorridor.R;

public class PreviewPicActivity_ViewBinding implements Unbinder {
  private PreviewPicActivity target;

  private View backView;

  @UiThread
  public PreviewPicActivity_ViewBinding(PreviewPicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreviewPicActivity_ViewBinding(final PreviewPicActivity target, View view) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(view, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tvTotal = Utils.findRequiredViewAsType(view, R.id.tv_total_pic, "field 'tvTotal'", TextView.class);
    View tvBackView = Utils.findRequiredView(view, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = Utils.castView(tvBackView, R.id.tv_back, "field 'tvBack'", TextView.class);
    // Kept so that unbind can detach the click listener.
    backView = tvBackView;
    // The debouncing listener ignores a tap that arrives before the previous one has been
    // processed, so a quick double tap calls onClick once.
    tvBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.checkBox = Utils.findRequiredViewAsType(view, R.id.checkbox, "field 'checkBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewPicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tvTotal = null;
    target.tvBack = null;
    target.checkBox = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
