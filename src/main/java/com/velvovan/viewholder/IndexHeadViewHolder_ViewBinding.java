/*
 * Binds the banner layout and its container into IndexHeadViewHolder and clears both on unbind.
 */
package com.velvovan.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lightsky.infiniteindicator.InfiniteIndicatorLayout;

import com.lorridor.R;

public class IndexHeadViewHolder_ViewBinding implements Unbinder {
  private IndexHeadViewHolder target;

  @UiThread
  public IndexHeadViewHolder_ViewBinding(IndexHeadViewHolder target, View source) {
    this.target = target;

    // Throws when either id is missing or has another type, so the header layout must hold both
    // views.
    target.banner = Utils.findRequiredViewAsType(source, R.id.infinite_banner, "field 'banner'", InfiniteIndicatorLayout.class);
    target.sliderBanner = Utils.findRequiredViewAsType(source, R.id.slider_banner, "field 'sliderBanner'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexHeadViewHolder target = this.target;
    // Unbinding twice fails here. The target reference is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.sliderBanner = null;
  }
}
