/*
 * Fills a compact flash-sale card from a FlashSaleResp.ListEntity and makes the card open the item
 * detail screen on tap. Unlike the list row, it writes a view only when a value is present. An
 * empty title, tag, image or price, or a zero percentage, leaves what a reused holder showed
 * before.
 */
package com.velvovan.viewholder;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velvovan.bean.FlashSaleResp;
import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.utils.UIHelper;

public class SeckillViewHolder extends BaseViewHolder {
    @BindView(R.id.sdv_tag)
    SimpleDraweeView mSdvTag;
    @BindView(R.id.sdv_image)
    SimpleDraweeView mSvdImage;
    /**
     * Bound to the row but never changed by bindFlashSale, so it keeps the state the layout gives
     * it.
     */
    @BindView(R.id.tv_rmb)
    TextView mTvRmb;
    @BindView(R.id.tv_orgin_price)
    TextView mTvOrginPrice;
    @BindView(R.id.tv_flash_sale_price)
    TextView mTvFlashSalePrice;
    @BindView(R.id.progress)
    ProgressBar mProgress;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ll_seclill_main)
    LinearLayout mRlSeclillMain;

    public SeckillViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.vh_zy_seckill_item);
        ButterKnife.bind(this, itemView);
    }

    /**
     * A null item leaves the card unchanged, including any earlier click handler.
     */
    public void bindFlashSale(final FlashSaleResp.ListEntity item) {
        if (null != item) {
            if (!TextUtils.isEmpty(item.getTitle())) {
                mTvTitle.setText(item.getTitle());
            }
            if (!TextUtils.isEmpty(item.getTagImage())) {
                FrescoUtils.loadImage(mSdvTag, item.getTagImage());
            }
            if (!TextUtils.isEmpty(item.getImage())) {
                FrescoUtils.loadImage(mSvdImage, item.getImage());
            }
            if (!TextUtils.isEmpty(item.getOriginPrice())) {
                // The original price gets a "¥" prefix and a strike-through, added to the paint's
                // existing flags.
                mTvOrginPrice.setText("¥" + item.getOriginPrice());
                // OR-ing the same flag again on a rebind changes nothing. The flag is never
                // cleared, so it stays set on this view.
                mTvOrginPrice.getPaint().setFlags(mTvOrginPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
            if (!TextUtils.isEmpty(item.getFlashSalePrice())) {
                mTvFlashSalePrice.setText(item.getFlashSalePrice());
            }
            if (0.0 != item.getFlashSalePercentage()) {
                // Scales the fraction to 0–100 and truncates. 0.999 gives 99, so a full bar needs
                // exactly 1.0.
                int progress = (int) (item.getFlashSalePercentage() * 100);
                mProgress.setProgress(progress);
            }
            // Set on every non-null bind. It replaces the previous item's handler with one that
            // sends this item's activity_id and goods_id.
            mRlSeclillMain.setOnClickListener(view -> {
                Bundle bundle = new Bundle();
                bundle.putString("activity_id", item.getActivityId());
                bundle.putString("goods_id", item.getId());
                UIHelper.openSqbItemDetail(context, bundle);
            });
        }
    }
}
