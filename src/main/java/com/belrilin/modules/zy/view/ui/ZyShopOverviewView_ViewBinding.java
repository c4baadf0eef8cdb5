/*
 * Connects each view field of ZyShopOverviewView to the child with the matching id under a source
 * view, and later clears those fields again. The one-argument constructor searches the target
 * itself. That matches the call to ButterKnife.bind(this) in the view's constructor, which runs
 * after the layout has been inflated. unbind is meant to be called once: it releases the target,
 * nulls every field it set, and throws on any later call. After unbind, the countdown callbacks in
 * ZyShopOverviewView find llTimeView null and stop touching the views.
 */
package com.belrilin.modules.zy.view.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorridor.R;
import com.lorridor.ui.widget.FlowLayout;

public class ZyShopOverviewView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, so it also records whether unbind has already run.
   */
  private ZyShopOverviewView target;

  @UiThread
  public ZyShopOverviewView_ViewBinding(ZyShopOverviewView target) {
    // The target is also the view searched, so its layout must already be inflated when this runs.
    this(target, target);
  }

  @UiThread
  public ZyShopOverviewView_ViewBinding(ZyShopOverviewView target, View source) {
    this.target = target;

    // Each lookup fetches the child with the given id from source and casts it to the given class.
    // The quoted field name is only used to name the field in an error.
    target.sdvLogo = Utils.findRequiredViewAsType(source, R.id.sdv_logo, "field 'sdvLogo'", SimpleDraweeView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.llDiscount = Utils.findRequiredViewAsType(source, R.id.ll_discount, "field 'llDiscount'", LinearLayout.class);
    target.tvTimeDesc = Utils.findRequiredViewAsType(source, R.id.tv_time_desc, "field 'tvTimeDesc'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvMin = Utils.findRequiredViewAsType(source, R.id.tv_min, "field 'tvMin'", TextView.class);
    target.llTimeView = Utils.findRequiredViewAsType(source, R.id.ll_time_view, "field 'llTimeView'", LinearLayout.class);
    target.llDiscountView = Utils.findRequiredViewAsType(source, R.id.ll_discount_view, "field 'llDiscountView'", LinearLayout.class);
    target.tvRedDesc = Utils.findRequiredViewAsType(source, R.id.tv_red_desc, "field 'tvRedDesc'", TextView.class);
    target.tvMoreRed = Utils.findRequiredViewAsType(source, R.id.tv_more_red, "field 'tvMoreRed'", TextView.class);
    target.flowView = Utils.findRequiredViewAsType(source, R.id.flow_view, "field 'flowView'", FlowLayout.class);
    target.rlRedView = Utils.findRequiredViewAsType(source, R.id.rl_red_view, "field 'rlRedView'", RelativeLayout.class);
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    target.llRecommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'llRecommend'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZyShopOverviewView target = this.target;
    // A second unbind fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the binder releases the view even if it is kept alive.
    this.target = null;

    // Nulls each field set by the constructor.
    target.sdvLogo = null;
    target.tvTitle = null;
    target.tvDiscount = null;
    target.llDiscount = null;
    target.tvTimeDesc = null;
    target.tvDay = null;
    target.tvHour = null;
    target.tvMin = null;
    target.llTimeView = null;
    target.llDiscountView = null;
    target.tvRedDesc = null;
    target.tvMoreRed = null;
    target.flowView = null;
    target.rlRedView = null;
    target.tvRecommend = null;
    target.llRecommend = null;
  }
}
