/*
 * Fills one flash-sale list row from a FlashSaleListEntity.ListEntity and a status code. Status 1
 * draws a sale in progress, either sold out or buyable. Any other status draws a sale that has not
 * started. Holders are reused, so each branch resets the views, colors and click handler it
 * controls. The text fields after the branches are rewritten or cleared on every bind.
 */
package com.velvovan.viewholder;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrilin.modules.zy.entity.FlashSaleListEntity;
import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.utils.UIHelper;

public class SeckillListViewHolder extends BaseViewHolder {
    @BindView(R.id.sdv_tag)
    SimpleDraweeView mSdvTag;
    @BindView(R.id.sdv_image)
    SimpleDraweeView mSvdImage;
    @BindView(R.id.tv_flash_sale_price)
    TextView mTvFlashSalePrice;
    @BindView(R.id.progress)
    ProgressBar mProgress;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_commission)
    TextView mTvCommission;
    @BindView(R.id.tv_sold_quantity)
    TextView mTvSoldQuantity;
    @BindView(R.id.tv_origin_price)
    TextView mTvOriginPrice;
    @BindView(R.id.tv_buy)
    TextView mTvBuy;
    @BindView(R.id.tv_rmb)
    TextView mTvRmb;
    @BindView(R.id.img_sold_out)
    ImageView mImgSoldOut;
    @BindView(R.id.rl_porgress_bar)
    RelativeLayout mRlProgressBar;
    @BindView(R.id.ll_seckill_main)
    LinearLayout mLlSeckillMain;

    public SeckillListViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.vh_zy_seckill_list_item);
        ButterKnife.bind(this, itemView);
    }

    /**
     * status is compared only with 1, so every other value, including 0, takes the not-started
     * branch. A null item leaves the row untouched.
     */
    public void bindFlashSaleItem(final FlashSaleListEntity.ListEntity item, int status) {
        if (null != item) {
            if (status == 1) {
                // getIsSoldOut() is compared only with 1, so any other value counts as still
                // available.
                if (item.getIsSoldOut() == 1) {
                    // INVISIBLE keeps the progress area's space in the layout. The tag below is
                    // removed with GONE.
                    mRlProgressBar.setVisibility(View.INVISIBLE);
                    mTvBuy.setBackgroundResource(R.drawable.gradient_r14_dcdcdc);
                    mImgSoldOut.setVisibility(View.VISIBLE);
                    mSdvTag.setVisibility(View.GONE);
                    mTvCommission.setVisibility(View.INVISIBLE);
                    // In the sold-out state the price and currency sign both use color_141414. In
                    // the other branch both use color_FF0000.
                    mTvFlashSalePrice.setTextColor(ContextCompat.getColor(context, R.color.color_141414));
                    mTvRmb.setTextColor(ContextCompat.getColor(context, R.color.color_141414));
                    mTvBuy.setText("已抢完");
                    // Removing the listener stops a reused row from keeping the previous item's
                    // tap handler, so a sold-out row does nothing on tap.
                    mLlSeckillMain.setOnClickListener(null);
                } else {
                    mRlProgressBar.setVisibility(View.VISIBLE);
                    mTvBuy.setBackgroundResource(R.drawable.gradient_r14_ff702b);
                    mImgSoldOut.setVisibility(View.GONE);
                    // The tag is shown first so the empty-URL check below can hide it again. A tag
                    // hidden by an earlier sold-out bind would otherwise stay hidden.
                    mSdvTag.setVisibility(View.VISIBLE);
                    mTvCommission.setVisibility(View.VISIBLE);
                    mTvFlashSalePrice.setTextColor(ContextCompat.getColor(context, R.color.color_FF0000));
                    mTvRmb.setTextColor(ContextCompat.getColor(context, R.color.color_FF0000));
                    mTvBuy.setText("马上抢");
                    // An empty tag URL skips the load and hides the tag.
                    if (!TextUtils.isEmpty(item.getTagImage())) {
                        FrescoUtils.loadImage(mSdvTag, item.getTagImage());
                    } else {
                        mSdvTag.setVisibility(View.GONE);
                    }
                    // The listener captures this item, so a tap opens the detail for the current
                    // activity_id and goods_id.
                    mLlSeckillMain.setOnClickListener(view -> {
                        Bundle bundle = new Bundle();
                        bundle.putString("activity_id", item.getActivityId());
                        bundle.putString("goods_id", item.getId());
                        UIHelper.openSqbItemDetail(context, bundle);
                    });
                }
                // Both in-progress looks share white button text. The not-started branch sets its
                // own color.
                mTvBuy.setTextColor(ContextCompat.getColor(context, R.color.hs_color_white));
            } else {
                // This branch leaves the sold-out image, the tag, the commission visibility and
                // the price colors as the last bind set them, and it still attaches a tap handler.
                mRlProgressBar.setVisibility(View.INVISIBLE);
                mTvBuy.setBackgroundResource(R.drawable.gradient_r14_ff702b_st1);
                mTvBuy.setTextColor(ContextCompat.getColor(context, R.color.color_FF3215));
                mTvBuy.setText("即将开抢");
                mLlSeckillMain.setOnClickListener(view -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("activity_id", item.getActivityId());
                    bundle.putString("goods_id", item.getId());
                    UIHelper.openSqbItemDetail(context, bundle);
                });
            }
            // Each optional text field below is cleared when empty. An empty image URL leaves the
            // previous image.
            if (!TextUtils.isEmpty(item.getTitle())) {
                mTvTitle.setText(item.getTitle());
            } else {
                mTvTitle.setText("");
            }
            if (!TextUtils.isEmpty(item.getImage())) {
                FrescoUtils.loadImage(mSvdImage, item.getImage());
            }
            if (!TextUtils.isEmpty(item.getOriginPrice())) {
                mTvOriginPrice.setText("吊牌价 ¥ " + item.getOriginPrice());
            } else {
                mTvOriginPrice.setText("");
            }
            if (!TextUtils.isEmpty(item.getFlashSalePrice())) {
                mTvFlashSalePrice.setText(item.getFlashSalePrice());
                // The currency sign shows only beside a non-empty sale price. INVISIBLE keeps its
                // space when there is no price.
                mTvRmb.setVisibility(View.VISIBLE);
            } else {
                mTvFlashSalePrice.setText("");
                mTvRmb.setVisibility(View.INVISIBLE);
            }
            // The percentage is a fraction scaled to 0–100, and the cast truncates. For example,
            // 0.456 gives 45. A value of exactly 0.0 sets the progress to 0.
            if (0.0 != item.getFlashSalePercentage()) {
                int progress = (int) (item.getFlashSalePercentage() * 100);
                mProgress.setProgress(progress);
            } else {
                mProgress.setProgress(0);
            }
            if (!TextUtils.isEmpty(item.getCommission())) {
                mTvCommission.setText("返现￥" + item.getCommission());
            } else {
                mTvCommission.setText("");
            }
            if (!TextUtils.isEmpty(item.getSoldQuantity())) {
                // The count goes between a fixed prefix and suffix, so "120" becomes "热卖120件".
                mTvSoldQuantity.setText("热卖" + item.getSoldQuantity() + "件");
            } else {
                mTvSoldQuantity.setText("");
            }

        }
    }

}
