/*
 * Binds the review screen's ten views from a root view into a ZyEvaluateActivity, and sends clicks
 * on the submit button to onViewClicked. unbind nulls every bound field and removes that one
 * listener, after which the binding cannot be used again.
 */
package com.belrilin.modules.zy.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorridor.R;
import com.lorridor.uicomoponent.button.HsButton;

public class ZyEvaluateActivity_ViewBinding implements Unbinder {
  private ZyEvaluateActivity target;

  /**
   * The only clickable view. It is kept so that unbind can detach its listener after nulling the
   * activity's tvSubmit.
   */
  private View submitView;

  @UiThread
  public ZyEvaluateActivity_ViewBinding(ZyEvaluateActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZyEvaluateActivity_ViewBinding(final ZyEvaluateActivity target, View source) {
    this.target = target;

    View view;
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.sdvCoverImage = Utils.findRequiredViewAsType(source, R.id.sdv_cover_image, "field 'sdvCoverImage'", SimpleDraweeView.class);
    target.tvItemPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_price, "field 'tvItemPrice'", TextView.class);
    target.tvItemNum = Utils.findRequiredViewAsType(source, R.id.tv_item_num, "field 'tvItemNum'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
    target.ratBar = Utils.findRequiredViewAsType(source, R.id.rat_bar, "field 'ratBar'", RatingBar.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // A single lookup serves both the tvSubmit field and the click binding. The view is cast to
    // HsButton, and a mismatched type fails here.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", HsButton.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no argument, so the clicked view is dropped rather than passed on.
        target.onViewClicked();
      }
    });
    target.tvRatDesc = Utils.findRequiredViewAsType(source, R.id.tv_rat_desc, "field 'tvRatDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZyEvaluateActivity target = this.target;
    // The target is cleared first, so a second unbind fails here instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShopName = null;
    target.sdvCoverImage = null;
    target.tvItemPrice = null;
    target.tvItemNum = null;
    target.tvTitle = null;
    target.tvSpec = null;
    target.ratBar = null;
    target.etContent = null;
    target.tvSubmit = null;
    target.tvRatDesc = null;

    // Detaching the listener drops its captured reference to the activity.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
