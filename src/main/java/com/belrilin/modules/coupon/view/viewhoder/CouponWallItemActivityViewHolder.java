/*
 * Shows one coupon item in an activity list: cover image, optional badge images, title, pre-sale
 * prices, coupon amount, fee text, and colours taken from the item's pre-sale settings. The
 * constructor builds the row from its layout and binds the annotated view fields. bindCouponItem
 * then fills those views from a CouponItem and its PreInfoBean, and sets a click handler that
 * opens the item. bindCouponItem may run many times on one holder, and views it changes only under
 * conditions keep whatever an earlier call set.
 */
package com.belrilin.modules.coupon.view.viewhoder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrilin.ui.DemiTextView;
import com.belrilin.utils.TradeUtils;
import com.veltazo.DensityUtils;
import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.bean.CouponItem;
import com.lorridor.bean.PreInfoBean;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.utils.UIHelper;

public class CouponWallItemActivityViewHolder extends BaseViewHolder {

    @BindView(R.id.sdv_image)
    SimpleDraweeView sdvImage;
    @BindView(R.id.ic_double11)
    SimpleDraweeView icDouble11;
    @BindView(R.id.tv_coupon_price)
    DemiTextView tvCouponPrice;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_reserve_tip)
    TextView tvReserveTip;
    @BindView(R.id.tv_all_price)
    TextView tvAllPrice;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.rl_reduce_price)
    RelativeLayout rlReducePrice;
    @BindView(R.id.tv_fee_back)
    TextView tvFeeBack;
    @BindView(R.id.tv_end_text)
    TextView tvEndText;
    @BindView(R.id.sdv_text_icon)
    SimpleDraweeView sdvTextIcon;
    @BindView(R.id.sdv_coupon_bk)
    SimpleDraweeView sdvCouponBk;

    public CouponWallItemActivityViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.vh_coupon_item_wall_item_for_activity);
        ButterKnife.bind(this, itemView);
    }

    @SuppressLint("WrongConstant")
    public void bindCouponItem(final CouponItem couponItem) {
        // A null item or a null pre-sale bean leaves every view as it was, including the click
        // listener from any earlier bind.
        if (couponItem == null) return;
        PreInfoBean preInfoBean = couponItem.getPreInfoBean();
        if(preInfoBean == null) return ;
        FrescoUtils.loadImage(sdvImage, couponItem.getCoverImage());
        sdvImage.setAspectRatio(1f);
        // The first entry of getTaggs must be a non-empty string to show this badge. getTags below
        // only needs a non-empty list, so an empty first string still makes sdvTextIcon visible.
        if(couponItem.getTaggs() != null && couponItem.getTaggs().size() > 0 && !TextUtils.isEmpty(couponItem.getTaggs().get(0))){
            icDouble11.setVisibility(View.VISIBLE);
            FrescoUtils.loadImage(icDouble11, couponItem.getTaggs().get(0));
        }else{
            icDouble11.setVisibility(View.GONE);
        }

        if(couponItem.getTags() != null && couponItem.getTags().size() > 0){
            sdvTextIcon.setVisibility(View.VISIBLE);
            FrescoUtils.loadImage(sdvTextIcon, couponItem.getTags().get(0));
        }else{
            sdvTextIcon.setVisibility(View.GONE);
        }
        tvTitle.setText(couponItem.getTitle());
        // A trailing yuan sign is appended: end text X becomes "X ¥ ".
        tvEndText.setText(String.format("%s ¥ ", preInfoBean.getEndText()));
        tvCouponPrice.setText(preInfoBean.getEndPrice());
        if (TextUtils.isEmpty(preInfoBean.getReserveTip())) {
            // INVISIBLE rather than GONE keeps the tip's space in the layout.
            tvReserveTip.setVisibility(View.INVISIBLE);
        }else {
            tvReserveTip.setVisibility(View.VISIBLE);
            tvReserveTip.setText(preInfoBean.getReserveTip());
        }
        tvAllPrice.setText(String.format(context.getString(R.string.pre_sale_price_format), preInfoBean.getTotalPrice()));
        // Empty, "0" and "0.0" hide the coupon badge; any other value must parse as a double, or
        // parseDouble throws NumberFormatException. The value is truncated to whole yuan: "5.9"
        // gives 5 and the text "5 元券", while "0.00" passes the check and shows "0 元券".
        if (TextUtils.isEmpty(couponItem.getAmount()) || "0.0".equals(couponItem.getAmount()) || "0".equals(couponItem.getAmount())) {
            rlReducePrice.setVisibility(View.INVISIBLE);
        } else {
            double coupon = Double.parseDouble(couponItem.getAmount());
            int couponYuan = (int) coupon;
            tvCoupon.setText(String.format("%d 元券", couponYuan));
            rlReducePrice.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(couponItem.getFeeText())) {
            tvFeeBack.setVisibility(View.INVISIBLE);
        } else {
            tvFeeBack.setVisibility(View.VISIBLE);
            tvFeeBack.setText(couponItem.getFeeText());
        }

        // These colours and backgrounds are applied only when present and never reset, so a row
        // bound without settings keeps those of the previous item. Color.parseColor throws
        // IllegalArgumentException on a string it cannot read.
        if (preInfoBean.getListSetting() != null) {
            PreInfoBean.ListSetting listSetting = preInfoBean.getListSetting();
            if (listSetting.getTextClr() != null) {
                tvEndText.setTextColor(Color.parseColor(listSetting.getTextClr()));
                tvReserveTip.setTextColor(Color.parseColor(listSetting.getTextClr()));
                tvCouponPrice.setTextColor(Color.parseColor(listSetting.getTextClr()));
                // The reserve tip gets a white box with 2dp corners and a 0.5dp border in the same
                // text colour.
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setColor(ContextCompat.getColor(context, R.color.white));
                gradientDrawable.setCornerRadius(DensityUtils.dip2px(context, 2.0f));
                gradientDrawable.setStroke(DensityUtils.dip2px(context, 0.5f), Color.parseColor(listSetting.getTextClr()));
                gradientDrawable.setGradientType(GradientDrawable.RECTANGLE);
                tvReserveTip.setBackground(gradientDrawable);
                tvFeeBack.setTextColor(Color.parseColor(listSetting.getTextClr()));
            }
            if (listSetting.getIntroduceBkClr() != null) {
                GradientDrawable drawable = new GradientDrawable();
                drawable.setColor(Color.parseColor(listSetting.getIntroduceBkClr()));
                drawable.setCornerRadius(DensityUtils.dip2px(context, 2.0f));
                drawable.setGradientType(GradientDrawable.RECTANGLE);
                tvFeeBack.setBackground(drawable);
            }
            // tvCoupon's background is replaced by the R.color.translate drawable, and the image
            // is loaded into sdvCouponBk. Without an image, neither view is changed.
            if(listSetting.getCouponBkImg() != null){
                tvCoupon.setBackground(ContextCompat.getDrawable(context, R.color.translate));
                FrescoUtils.loadImage(sdvCouponBk, listSetting.getCouponBkImg());
            }
        }

        // The listener is set anew on each bind and captures this couponItem. getIsJumpBaichuan
        // equal to 1 routes to TradeUtils.openCouponItem, and any other value to
        // UIHelper.openGoodsIfLoggedIn, both with the item and activity ids.
        itemView.setOnClickListener(v -> {
            if (couponItem.getIsJumpBaichuan() == 1) {
                TradeUtils.openCouponItem(context, couponItem.getItemId(), couponItem.getActivityId());
            } else {
                UIHelper.openGoodsIfLoggedIn(context, couponItem.getItemId(), couponItem.getActivityId());
            }
        });
    }
}
