/*
 * Links the thirteen view fields of a SeckillListViewHolder to the views in its row and clears
 * them on unbind. Each id in the constructor pairs with the @BindView id on the same field, so
 * changing an id in the layout means changing both.
 */
package com.velvovan.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorridor.R;

public class SeckillListViewHolder_ViewBinding implements Unbinder {
  /**
   * Not null from construction until unbind. Null marks cleared bindings.
   */
  private SeckillListViewHolder target;

  /**
   * Must run on the main thread after the row is inflated. A lookup fails with an exception that
   * names the field when the id is absent or the view has another type, for example when
   * ll_seckill_main is not a LinearLayout.
   */
  @UiThread
  public SeckillListViewHolder_ViewBinding(SeckillListViewHolder target, View source) {
    this.target = target;

    target.mSdvTag = Utils.findRequiredViewAsType(source, R.id.sdv_tag, "field 'mSdvTag'", SimpleDraweeView.class);
    target.mSvdImage = Utils.findRequiredViewAsType(source, R.id.sdv_image, "field 'mSvdImage'", SimpleDraweeView.class);
    target.mTvFlashSalePrice = Utils.findRequiredViewAsType(source, R.id.tv_flash_sale_price, "field 'mTvFlashSalePrice'", TextView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ProgressBar.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvCommission = Utils.findRequiredViewAsType(source, R.id.tv_commission, "field 'mTvCommission'", TextView.class);
    target.mTvSoldQuantity = Utils.findRequiredViewAsType(source, R.id.tv_sold_quantity, "field 'mTvSoldQuantity'", TextView.class);
    target.mTvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'mTvOriginPrice'", TextView.class);
    target.mTvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'mTvBuy'", TextView.class);
    target.mTvRmb = Utils.findRequiredViewAsType(source, R.id.tv_rmb, "field 'mTvRmb'", TextView.class);
    target.mImgSoldOut = Utils.findRequiredViewAsType(source, R.id.img_sold_out, "field 'mImgSoldOut'", ImageView.class);
    // The lookup uses the id rl_porgress_bar exactly as spelled, not the field name.
    target.mRlProgressBar = Utils.findRequiredViewAsType(source, R.id.rl_porgress_bar, "field 'mRlProgressBar'", RelativeLayout.class);
    target.mLlSeckillMain = Utils.findRequiredViewAsType(source, R.id.ll_seckill_main, "field 'mLlSeckillMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeckillListViewHolder target = this.target;
    // A repeated unbind throws IllegalStateException instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments bindFlashSaleItem would use null views, so the holder must not be
    // bound again.
    target.mSdvTag = null;
    target.mSvdImage = null;
    target.mTvFlashSalePrice = null;
    target.mProgress = null;
    target.mTvTitle = null;
    target.mTvCommission = null;
    target.mTvSoldQuantity = null;
    target.mTvOriginPrice = null;
    target.mTvBuy = null;
    target.mTvRmb = null;
    target.mImgSoldOut = null;
    target.mRlProgressBar = null;
    target.mLlSeckillMain = null;
  }
}
