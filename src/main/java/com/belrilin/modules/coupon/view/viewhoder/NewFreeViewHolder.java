/*
 * Binds one free-item entry onto a card: cover, up to two tag flags, an optional badge image,
 * title, fee and sales text, prices and a sales progress bar. Taps do not navigate directly. They
 * post an EventReqIsValid carrying the entity to the default EventBus, and whichever subscriber
 * handles it takes the next step.
 */
package com.belrilin.modules.coupon.view.viewhoder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrilin.modules.coupon.entity.NewFreeItemEntity;
import com.belrilin.modules.coupon.entity.event.EventReqIsValid;
import com.belrilin.ui.DemiTextView;
import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.common.utils.ScreenUtils;

import org.greenrobot.eventbus.EventBus;

public class NewFreeViewHolder extends BaseViewHolder {

    @BindView(R.id.sdv_image)
    SimpleDraweeView sdvImage;
    @BindView(R.id.ic_double11)
    SimpleDraweeView icDouble11;
    @BindView(R.id.sdv_flag)
    SimpleDraweeView sdvFlag;
    @BindView(R.id.sdv_flag1)
    SimpleDraweeView sdvFlag1;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_fee_info)
    TextView tvFeeInfo;
    @BindView(R.id.sdv_progress)
    SimpleDraweeView progress;
    @BindView(R.id.tv_sale_num)
    TextView tvSaleNum;
    @BindView(R.id.tv_btn)
    TextView tvBtn;
    @BindView(R.id.tv_coupon_price)
    DemiTextView tvCouponPrice;
    @BindView(R.id.tv_origin_price)
    TextView tvOriginPrice;

    public NewFreeViewHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup, R.layout.coupon_vh_new_free);
        ButterKnife.bind(this, itemView);
    }

    public void bindEntity(final NewFreeItemEntity entity) {
        if (entity == null) {
            return;
        }
        // A null or empty tag list hides both flags. One tag shows only the first flag; two or
        // more show the first two, and any further tags are ignored.
        if (entity.getTags() != null && entity.getTags().size() > 0) {
            if (entity.getTags().size() == 1) {
                sdvFlag.setVisibility(View.VISIBLE);
                FrescoUtils.loadImage(sdvFlag, entity.getTags().get(0));
                sdvFlag1.setVisibility(View.GONE);
            } else if (entity.getTags().size() >= 2) {
                sdvFlag.setVisibility(View.VISIBLE);
                sdvFlag1.setVisibility(View.VISIBLE);
                FrescoUtils.loadImage(sdvFlag, entity.getTags().get(0));
                FrescoUtils.loadImage(sdvFlag1, entity.getTags().get(1));
            }
        } else {
            sdvFlag.setVisibility(View.GONE);
            sdvFlag1.setVisibility(View.GONE);
        }
        FrescoUtils.loadImage(sdvImage, entity.getCoverImage());
        tvTitle.setText(entity.getTitle());
        // The badge image appears only when the tag URL is non-empty.
        if (!TextUtils.isEmpty(entity.getTag())) {
            icDouble11.setVisibility(View.VISIBLE);
            FrescoUtils.loadImage(icDouble11, entity.getTag());
        } else {
            icDouble11.setVisibility(View.GONE);
        }
        tvFeeInfo.setText(entity.getFeeInfo());
        tvSaleNum.setText(entity.getSaleText());
        // The origin price goes into a format string resource, while the coupon price text is set
        // as given.
        tvOriginPrice.setText(String.format(context.getString(R.string.origin_coupon_price_rmb), entity.getOriginPrice()));
        tvCouponPrice.setText(entity.getPrice());
        // The bar width is a share of 140dp: dpToPx(140) times progress, divided by 100,
        // multiplied first so integer division keeps precision. For example, if dpToPx(140)
        // returns 420, a progress of 50 gives 420 * 50 / 100 = 210 px. A negative progress leaves
        // the width untouched.
        if (entity.getProgress() >= 0) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) progress.getLayoutParams();
            layoutParams.width = ScreenUtils.getInstance(context).dpToPx(140) * entity.getProgress() / 100;
            progress.setLayoutParams(layoutParams);
        }
        // The listener is replaced on each bind, so it posts the most recently bound entity.
        itemView.setOnClickListener(view -> EventBus.getDefault().post(new EventReqIsValid(entity)));

    }
}
