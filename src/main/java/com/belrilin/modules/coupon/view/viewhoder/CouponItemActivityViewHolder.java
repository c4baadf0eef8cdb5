/*
 * Binds a CouponItem carrying pre-sale info into a card: cover image, title with optional tag
 * icons, end price, total price, coupon amount, fee text and reservation tip. The constructor
 * records the layout's default text colors and backgrounds once. Each bindData call first fills
 * the content, then resetListSetting restores those defaults, and only then applies the
 * ListSetting colors and coupon background image. This order keeps a recycled holder from showing
 * a previous item's styling. A tap on the card opens the item by one of two routes, chosen by
 * getIsJumpBaichuan.
 */
package com.belrilin.modules.coupon.view.viewhoder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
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
import com.lorridor.ui.widget.FlowSingleTextView;
import com.lorridor.utils.UIHelper;

public class CouponItemActivityViewHolder extends BaseViewHolder {

    @BindView(R.id.sdv_image)
    SimpleDraweeView sdvImage;
    @BindView(R.id.tv_title)
    FlowSingleTextView tvTitle;
    @BindView(R.id.tv_all_price)
    TextView tvAllPrice;
    @BindView(R.id.tv_end_money)
    DemiTextView tvEndMoney;
    @BindView(R.id.tv_end_text)
    TextView tvEndText;
    @BindView(R.id.tv_reserve_tip)
    TextView tvReserveTip;
    @BindView(R.id.tv_fee_back)
    TextView tvFeeBack;
    @BindView(R.id.sdv_tag)
    SimpleDraweeView sdvTag;
    @BindView(R.id.rl_coupon)
    RelativeLayout rlCoupon;
    @BindView(R.id.sdv_coupon_bk)
    SimpleDraweeView sdvCouponBk;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;

    /**
     * Snapshots of the inflated layout's colors and backgrounds, taken before any bind changes
     * them. resetListSetting puts them back.
     */
    private final ColorStateList defaultEndMoneyClr;
    private final ColorStateList defaultEndTextClr;
    private final ColorStateList defaultReserveTipClr;
    private final ColorStateList defaultFeeBackClr;
    private final Drawable defaultReserveTipBk;
    private final Drawable defaultFeeBackBk;
    private final Drawable defaultCouponBk;

    public CouponItemActivityViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.vh_coupon_item_for_activity);
        ButterKnife.bind(this, itemView);
        // Must run after ButterKnife.bind, since the views are null until then.
        defaultEndMoneyClr = tvEndMoney.getTextColors();
        defaultEndTextClr = tvEndText.getTextColors();
        defaultReserveTipClr = tvReserveTip.getTextColors();
        defaultFeeBackClr = tvFeeBack.getTextColors();
        defaultReserveTipBk = tvReserveTip.getBackground();
        defaultFeeBackBk = tvFeeBack.getBackground();
        defaultCouponBk = tvCoupon.getBackground();
    }

    /**
     * Restores every color and background that the ListSetting block can override, and clears the
     * coupon background image. Called on each bind so items without a setting look like the plain
     * layout.
     */
    private void resetListSetting() {
        tvEndMoney.setTextColor(defaultEndMoneyClr);
        tvEndText.setTextColor(defaultEndTextClr);
        tvReserveTip.setTextColor(defaultReserveTipClr);
        tvFeeBack.setTextColor(defaultFeeBackClr);
        tvReserveTip.setBackground(defaultReserveTipBk);
        tvFeeBack.setBackground(defaultFeeBackBk);
        tvCoupon.setBackground(defaultCouponBk);
        sdvCouponBk.setImageURI((Uri) null);
    }

    @SuppressLint("WrongConstant")
    public void bindData(final CouponItem item) {
        if (item != null) {
            PreInfoBean preInfoBean = item.getPreInfoBean();
            if (preInfoBean != null) {
                FrescoUtils.loadImage(sdvImage, item.getCoverImage());
                sdvImage.setAspectRatio(1f);
                tvTitle.setTextSize(14);
                // With at least one tag, the tag list is drawn with the title. Otherwise the title
                // is set with an empty icon string.
                if (item.getTags() != null && item.getTags().size() > 0) {
                    tvTitle.setIcon2AndText(item.getTags(), item.getTitle());
                } else {
                    tvTitle.setIconAndText("", item.getTitle());
                }
                // Only the first taggs entry is used, and only when it is a non-empty string.
                // Otherwise the tag image is hidden.
                if (item.getTaggs() != null && item.getTaggs().size() > 0 && !TextUtils.isEmpty(item.getTaggs().get(0))) {
                    sdvTag.setVisibility(View.VISIBLE);
                    FrescoUtils.loadImage(sdvTag, item.getTaggs().get(0));
                } else {
                    sdvTag.setVisibility(View.GONE);
                }
                tvEndMoney.setText(preInfoBean.getEndPrice());

                if (TextUtils.isEmpty(preInfoBean.getReserveTip())) {
                    // INVISIBLE keeps the tip's space in the layout, unlike GONE. The same applies
                    // to the coupon and fee views below.
                    tvReserveTip.setVisibility(View.INVISIBLE);
                } else {
                    tvReserveTip.setVisibility(View.VISIBLE);
                    tvReserveTip.setText(preInfoBean.getReserveTip());
                }
                tvEndText.setText(String.format("%s ¥ ", preInfoBean.getEndText()));

                tvAllPrice.setText(String.format(context.getString(R.string.pre_sale_price_format), preInfoBean.getTotalPrice()));
                // Empty, "0.0" and "0" hide the coupon. Any other value is parsed as a double and
                // truncated toward zero: "5.9" shows "5 元券". A non-numeric amount makes
                // parseDouble throw NumberFormatException.
                if (!TextUtils.isEmpty(item.getAmount()) && !"0.0".equals(item.getAmount()) && !"0".equals(item.getAmount())) {
                    double amount = Double.parseDouble(item.getAmount());
                    tvCoupon.setText(String.format("%d 元券", (int) amount));
                    rlCoupon.setVisibility(View.VISIBLE);
                } else {
                    rlCoupon.setVisibility(View.INVISIBLE);
                }

                if (TextUtils.isEmpty(item.getFeeText())) {
                    tvFeeBack.setVisibility(View.INVISIBLE);
                } else {
                    tvFeeBack.setVisibility(View.VISIBLE);
                    tvFeeBack.setText(item.getFeeText());
                }

                // Must come after the content is set and before the overrides below. Otherwise a
                // setting from an earlier item, or a missing one, would leave stale colors.
                resetListSetting();
                if (preInfoBean.getListSetting() != null) {
                    PreInfoBean.ListSetting setting = preInfoBean.getListSetting();
                    // Color.parseColor throws IllegalArgumentException for a string it cannot
                    // parse. A null setting keeps the layout's default colors.
                    if (setting.getTextClr() != null) {
                        // The single text color is applied to the end price, end text, reservation
                        // tip and fee text.
                        tvEndMoney.setTextColor(Color.parseColor(setting.getTextClr()));
                        tvEndText.setTextColor(Color.parseColor(setting.getTextClr()));
                        tvReserveTip.setTextColor(Color.parseColor(setting.getTextClr()));

                        // The reservation tip gets a white box with 2dp corners and a 0.5dp border
                        // in the same text color.
                        GradientDrawable gradientDrawable = new GradientDrawable();//创建drawable
                        gradientDrawable.setColor(ContextCompat.getColor(context, R.color.white));
                        gradientDrawable.setCornerRadius(DensityUtils.dipToPx(context, 2.0f));
                        gradientDrawable.setStroke(DensityUtils.dipToPx(context, 0.5f), Color.parseColor(setting.getTextClr()));
                        gradientDrawable.setGradientType(GradientDrawable.RECTANGLE);
                        tvReserveTip.setBackground(gradientDrawable);

                        tvFeeBack.setTextColor(Color.parseColor(setting.getTextClr()));
                    }

                    if (setting.getIntroduceBkClr() != null) {
                        // Filled with the given color and 2dp corners, and with no border, unlike
                        // the tip's box.
                        GradientDrawable feeBackground = new GradientDrawable();//创建drawable
                        feeBackground.setColor(Color.parseColor(setting.getIntroduceBkClr()));
                        feeBackground.setCornerRadius(DensityUtils.dipToPx(context, 2.0f));
                        feeBackground.setGradientType(GradientDrawable.RECTANGLE);
                        tvFeeBack.setBackground(feeBackground);
                    }

                    if (setting.getCouponBkImg() != null) {
                        // The coupon text's own background is swapped for the R.color.translate
                        // drawable, and the image URL is loaded into sdvCouponBk.
                        tvCoupon.setBackground(ContextCompat.getDrawable(context, R.color.translate));
                        FrescoUtils.loadImage(sdvCouponBk, setting.getCouponBkImg());
                    }
                }

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A flag of exactly 1 opens the item through TradeUtils. Any other value
                        // goes through openGoodsIfLoggedIn. Both pass the item id and activity id.
                        if (item.getIsJumpBaichuan() == 1) {
                            TradeUtils.openCouponItem((Context) context, item.getItemId(), item.getActivityId());
                        } else {
                            UIHelper.openGoodsIfLoggedIn(context, item.getItemId(), item.getActivityId());
                        }
                    }
                });
            }
        }
    }
}
