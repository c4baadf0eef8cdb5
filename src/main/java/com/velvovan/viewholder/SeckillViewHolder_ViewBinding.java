/*
 * Links the eight view fields of a SeckillViewHolder to the views in its row, and clears them on
 * unbind, which works only once.
 */
package com.velvovan.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorridor.R;

public class SeckillViewHolder_ViewBinding implements Unbinder {
  private SeckillViewHolder target;

  @UiThread
  public SeckillViewHolder_ViewBinding(SeckillViewHolder target, View source) {
    this.target = target;

    target.mSdvTag = Utils.findRequiredViewAsType(source, R.id.sdv_tag, "field 'mSdvTag'", SimpleDraweeView.class);
    target.mSvdImage = Utils.findRequiredViewAsType(source, R.id.sdv_image, "field 'mSvdImage'", SimpleDraweeView.class);
    target.mTvRmb = Utils.findRequiredViewAsType(source, R.id.tv_rmb, "field 'mTvRmb'", TextView.class);
    target.mTvOrginPrice = Utils.findRequiredViewAsType(source, R.id.tv_orgin_price, "field 'mTvOrginPrice'", TextView.class);
    target.mTvFlashSalePrice = Utils.findRequiredViewAsType(source, R.id.tv_flash_sale_price, "field 'mTvFlashSalePrice'", TextView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ProgressBar.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The container is looked up as a LinearLayout. bindFlashSale attaches its click handler to
    // this field.
    target.mRlSeclillMain = Utils.findRequiredViewAsType(source, R.id.ll_seclill_main, "field 'mRlSeclillMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and then nulling the field makes any later unbind call throw.
    SeckillViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSdvTag = null;
    target.mSvdImage = null;
    target.mTvRmb = null;
    target.mTvOrginPrice = null;
    target.mTvFlashSalePrice = null;
    target.mProgress = null;
    target.mTvTitle = null;
    target.mRlSeclillMain = null;
  }
}
