/*
 * Fills the eight annotated view fields of a MainItemVIewHolder from its item view, including the
 * nested RecyclerView and the pinned badge image, and clears them again in unbind. Each lookup
 * fails during construction if the layout lacks the id or holds a different view type, so a layout
 * change must keep all eight ids and their types.
 */
package com.velvovan.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorridor.R;

public class MainItemVIewHolder_ViewBinding implements Unbinder {
  private MainItemVIewHolder target;

  @UiThread
  public MainItemVIewHolder_ViewBinding(MainItemVIewHolder target, View source) {
    this.target = target;

    target.sdvLogo = Utils.findRequiredViewAsType(source, R.id.sdv_logo, "field 'sdvLogo'", SimpleDraweeView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.llBaseInfo = Utils.findRequiredViewAsType(source, R.id.ll_base_info, "field 'llBaseInfo'", LinearLayout.class);
    target.sdvBg = Utils.findRequiredViewAsType(source, R.id.sdv_bg, "field 'sdvBg'", SimpleDraweeView.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
    target.rlMainItem = Utils.findRequiredViewAsType(source, R.id.rl_main_item, "field 'rlMainItem'", RelativeLayout.class);
    // The pinned badge field is looked up as a SimpleDraweeView, so the tv_logo_top id must refer
    // to one in the layout.
    target.tvLogoTop = Utils.findRequiredViewAsType(source, R.id.tv_logo_top, "field 'tvLogoTop'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainItemVIewHolder target = this.target;
    // Guards against a second unbind, because the reference below is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind call throws at the check above.
    this.target = null;

    target.sdvLogo = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.llBaseInfo = null;
    target.sdvBg = null;
    target.rlMain = null;
    target.rlMainItem = null;
    target.tvLogoTop = null;
  }
}
