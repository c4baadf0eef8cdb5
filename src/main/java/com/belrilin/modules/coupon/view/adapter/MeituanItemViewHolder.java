/*
 * Binds one shop entry to a card layout: cover image, title, star rating, region and category,
 * optional distance, current and struck-through original price, and optional coupon and fee notes.
 * Views are bound by ButterKnife when the holder is constructed. A tap posts a detail event with
 * the shop's ids and fee, but only once the login check passes. A null entity leaves the card
 * showing whatever it held before.
 */
package com.belrilin.modules.coupon.view.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrilin.modules.coupon.entity.MeituanDetailEvent;
import com.belrilin.modules.coupon.entity.meituan.MeituanItemEntity;
import com.belrilin.ui.DemiTextView;
import com.belrilin.utils.TradeUtils;
import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.common.utils.FrescoUtils;

import org.greenrobot.eventbus.EventBus;

class MeituanItemViewHolder extends BaseViewHolder {
    @BindView(R.id.sdv_cover_image)
    SimpleDraweeView sdvCoverImage;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rat_bar)
    RatingBar ratBar;
    @BindView(R.id.tv_star)
    TextView tvStar;
    @BindView(R.id.tv_district)
    TextView tvDistrict;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_price)
    DemiTextView tvPrice;
    @BindView(R.id.tv_origin_price)
    TextView tvOriginPrice;
    @BindView(R.id.tv_coupon_tip)
    TextView tvCouponTip;
    @BindView(R.id.tv_fee_text)
    TextView tvFeeText;

    public MeituanItemViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.coupon_vh_meituan_item);
        ButterKnife.bind(this, itemView);
    }

    public void bindEntity(MeituanItemEntity entity, boolean showDis) {
        if (entity != null) {
            FrescoUtils.loadImage(sdvCoverImage,entity.getCoverImage());
            tvTitle.setText(entity.getTitle());
            // The star value is scaled down by 10 for both the rating bar and the label. For
            // example, 45 gives 4.5 and the label "4.5" followed by the score suffix; 40 gives
            // "4.0", because %s prints the float.
            float score = entity.getStar() / 10.0f;
            ratBar.setRating(score);
            tvStar.setText(String.format("%s分", score));
            tvDistrict.setText(String.format("%s %s",entity.getRegionName(),entity.getCateName()));
            // Distance text is always set, but it is only visible when the caller passes showDis.
            tvDistance.setVisibility(showDis ? View.VISIBLE : View.GONE);
            tvDistance.setText(entity.getDistance());
            tvPrice.setText(entity.getPrice());
            tvOriginPrice.setText(entity.getOriginPrice());
            // ORs in the strike-through flag on top of the existing paint flags, so repeated binds
            // on a reused holder keep the same result.
            tvOriginPrice.getPaint().setFlags(tvOriginPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // Empty or null coupon and fee texts hide their views; both branches set visibility
            // explicitly, because holders are reused.
            if (TextUtils.isEmpty(entity.getCouponText())){
                tvCouponTip.setVisibility(View.GONE);
            }else {
                tvCouponTip.setVisibility(View.VISIBLE);
                tvCouponTip.setText(entity.getCouponText());
            }
            if (TextUtils.isEmpty(entity.getFeeText())){
                tvFeeText.setVisibility(View.GONE);
            }else {
                tvFeeText.setVisibility(View.VISIBLE);
                tvFeeText.setText(entity.getFeeText());
            }
            itemView.setOnClickListener(v -> {
                if (TradeUtils.ensureLoggedIn(context)) {//先登录
                    EventBus.getDefault().post(new MeituanDetailEvent(entity.getId(),entity.getShopId(),entity.getFee()));
                }
            });
        }
    }
}
