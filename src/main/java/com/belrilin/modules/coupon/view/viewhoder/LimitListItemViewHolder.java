/*
 * Binds one flash-sale list entry onto a card: cover and tag images, title, a recommendation line,
 * one coupon or red-amount badge chosen by the entry's type, prices and an action button.
 * bindEntity sets every view from the entity's isValid, type and status values. The same isValid
 * test hides the corner tag, shows the sold-out overlay, hides the button and removes the click
 * handler. For valid entries, status picks a click handler that either opens the item or shows the
 * entry's toast. An opening tap is tracked with getTypeName's label, and isHomepage picks the
 * event name.
 */
package com.belrilin.modules.coupon.view.viewhoder;

import android.content.Context;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrilin.modules.coupon.entity.LimitTimeItemEntity;
import com.belrilin.utils.ImageLoadUtils;
import com.belrilin.utils.TradeUtils;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.base.BaseActivity;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.common.utils.EventTracker;
import com.lorridor.ui.widget.FlowSingleTextView;
import com.lorridor.ui.widget.RmbLayout;
import com.lorridor.ui.widget.dialog.PhoneVerifyDialog;
import com.lorridor.utils.UIHelper;
import com.lorridor.utils.ZoneJumpUtils;

/**
 * 限时抢购
 */
public class LimitListItemViewHolder extends BaseViewHolder {

    /**
     * Values compared against entity.getType(): 1, 3 and 5 can show the coupon badge, 2 shows the
     * red-amount text instead, and 4 shows neither badge.
     */
    public static final int TYPE_AMOUNT_COUPON = 1;
    public static final int TYPE_RED_AMOUNT = 2;
    public static final int TYPE_DISCOUNT_COUPON = 3;
    public static final int TYPE_FOUR = 4;
    public static final int TYPE_FIVE = 5;

    /**
     * Each annotated field is filled by the ButterKnife.bind call in the constructor, so none may
     * be used before construction completes.
     */
    @BindView(R.id.iv_cover_image)
    ImageView ivCoverImage;
    @BindView(R.id.iv_sold_out_image)
    ImageView ivSoldOutImage;
    @BindView(R.id.iv_cover_image_tab)
    ImageView ivCoverImageTab;
    @BindView(R.id.tv_title)
    FlowSingleTextView tvTitle;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_fee_back)
    TextView tvFeeBack;
    @BindView(R.id.tv_red_amount)
    TextView tvRedAmount;
    @BindView(R.id.tv_price)
    RmbLayout tvPrice;
    @BindView(R.id.tv_origin_price)
    TextView tvOriginPrice;
    @BindView(R.id.tv_btn_text)
    TextView tvBtnText;
    @BindView(R.id.ll_btn)
    LinearLayout llBtn;
    @BindView(R.id.sdv_tag)
    ImageView sdvTag;

    /**
     * The base holder inflates the layout first, so itemView exists by the time the annotated
     * fields are bound.
     */
    public LimitListItemViewHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup, R.layout.coupon_vh_limit_item);
        ButterKnife.bind(this, itemView);
    }

    /**
     * A null entity returns at once and leaves the views as last bound. isHomepage only changes
     * which tracking event name a tap records.
     */
    public void bindEntity(final LimitTimeItemEntity entity, final boolean isHomepage){
        if (entity == null) {
            return;
        }
        final int type = entity.getType();
        // The corner tag shows only for a valid entry with a non-empty item tab image; an isValid
        // of 0 hides it even when an image is present.
        if (entity.getIsValid() == 0) {
            sdvTag.setVisibility(View.GONE);
        } else {
            if (TextUtils.isEmpty(entity.getItemTabImage())) {
                sdvTag.setVisibility(View.GONE);
            } else {
                sdvTag.setVisibility(View.VISIBLE);
                ImageLoadUtils.loadImageSimple(context,sdvTag,entity.getItemTabImage());
            }
        }
        if (TextUtils.isEmpty(entity.getTagImage())) {
            ivCoverImageTab.setVisibility(View.GONE);
        } else {
            ivCoverImageTab.setVisibility(View.VISIBLE);
            ImageLoadUtils.loadImageSimple(context,ivCoverImageTab,entity.getTagImage());
        }
        // The cover loads on every bind with a corner-radius argument of 4, whether or not the
        // entry is valid.
        ImageLoadUtils.loadRoundedImage(context, ivCoverImage, entity.getCoverImage(),4);
        if (entity.getIsValid() == 0) {
            ivSoldOutImage.setVisibility(View.VISIBLE);
        } else {
            ivSoldOutImage.setVisibility(View.GONE);
        }
        // The two-line cap is set before the tab and title text are applied.
        tvTitle.setMaxLine(2);
        tvTitle.setLongIcon28AndText(entity.getTab(),entity.getTitle());
        // The recommendation line hides only when both shop name and allowance text are empty.
        // When both are present, the allowance text is set second, so it replaces the shop name
        // and uses the allowance colour.
        if (TextUtils.isEmpty(entity.getShopName()) && TextUtils.isEmpty(entity.getAllowanceText())) {
            tvRecommend.setVisibility(View.GONE);
        } else {
            tvRecommend.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(entity.getShopName())) {
                tvRecommend.setTextColor(ContextCompat.getColor(context,R.color.color_505050));
                tvRecommend.setText(entity.getShopName());
            }
            if (!TextUtils.isEmpty(entity.getAllowanceText())) {
                tvRecommend.setTextColor(ContextCompat.getColor(context,R.color.color_FF0000));
                tvRecommend.setText(entity.getAllowanceText());
            }
        }
        // Red-amount entries never show the coupon badge, only the red-amount text, and only when
        // that text is non-empty.
        if (type == TYPE_RED_AMOUNT) {
            tvCoupon.setVisibility(View.GONE);
            if (TextUtils.isEmpty(entity.getRedAmountText())) {
                tvRedAmount.setVisibility(View.GONE);
            } else {
                tvRedAmount.setVisibility(View.VISIBLE);
                tvRedAmount.setText(entity.getRedAmountText());
            }
        } else {
            // Both badges start hidden, so only the matching type branch below can reveal the
            // coupon badge; a type outside 1, 3 and 5 ends with neither shown.
            tvRedAmount.setVisibility(View.GONE);
            tvCoupon.setVisibility(View.GONE);
            if (type == TYPE_DISCOUNT_COUPON) {
                // Discount entries show the discount text on the theme gradient background, or no
                // badge when the text is empty.
                if (TextUtils.isEmpty(entity.getDiscount())) {
                    tvCoupon.setVisibility(View.GONE);
                } else {
                    tvCoupon.setVisibility(View.VISIBLE);
                    tvCoupon.setText(entity.getDiscount());
                    tvCoupon.setBackground(ContextCompat.getDrawable(context,R.drawable.gradient_btn_sol_act_theme_r3));
                }
            }
            // Amount coupons show only when the amount is above zero. For example, an amount of 0
            // or -5 keeps the badge hidden, while 10 is formatted into the coupon string resource.
            if (type == TYPE_AMOUNT_COUPON || type == TYPE_FIVE) {
                if (entity.getAmount() <= 0) {
                    tvCoupon.setVisibility(View.GONE);
                } else {
                    tvCoupon.setBackground(ContextCompat.getDrawable(context,R.drawable.bg_coupon_price));
                    tvCoupon.setVisibility(View.VISIBLE);
                    tvCoupon.setText(String.format(context.getString(R.string.coupon_text_with_num_int),entity.getAmount()));
                }
            }
        }
        // Fee text follows the same rule as the other optional labels: empty hides it, otherwise
        // it is shown.
        if (TextUtils.isEmpty(entity.getFeeText())) {
            tvFeeBack.setVisibility(View.GONE);
        } else {
            tvFeeBack.setVisibility(View.VISIBLE);
            tvFeeBack.setText(entity.getFeeText());
        }
        tvOriginPrice.setText(entity.getOriginPrice());
        // Strike-through is added to the existing paint flags of the original price.
        Paint p = tvOriginPrice.getPaint();
        p.setFlags(p.getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tvPrice.setNumText(entity.getPrice());
        tvBtnText.setText(entity.getStatusName());
        // Invalid entries lose the button and any click handler, so taps on the card do nothing.
        if (entity.getIsValid() == 0) {
            llBtn.setVisibility(View.GONE);
            itemView.setOnClickListener(null);
        } else {
            llBtn.setVisibility(View.VISIBLE);
            // Status 1 gives the active button with a trailing arrow and a navigating click. Any
            // other status gives the plain button with no arrow and a click that only shows the
            // entry's toast.
            if (entity.getStatus() == 1) {
                llBtn.setBackground(ContextCompat.getDrawable(context,R.drawable.gradient_btn_sol_act_theme_r4));
                tvBtnText.setCompoundDrawablesWithIntrinsicBounds(null, null,ContextCompat.getDrawable(context,R.drawable.arrows_white_small), null);
                itemView.setOnClickListener(v -> {
                    // The tap stops here when the login check returns false.
                    if (!TradeUtils.ensureLoggedIn(context)) {
                        return;
                    }
                    // While the app reports the pending authorization, the tap opens the phone
                    // verification dialog instead of navigating and records no event.
                    if(XsjApp.getInstance().isTaobaoAuthPending()){
                        PhoneVerifyDialog.create(context).show();
                    } else{
                        // Red-amount entries open their link through ZoneJumpUtils, which takes a
                        // BaseActivity. With any other context they fall through to the same path
                        // as the other types.
                        if (type == TYPE_RED_AMOUNT && context instanceof BaseActivity) {
                            ZoneJumpUtils.openUrl((BaseActivity) context, entity.getLink());
                        } else {
                            // A flag of 1 opens the item by item id and activity id; any other
                            // value routes to the entry's link.
                            if (entity.getIsJumpBaichuan() == 1) {
                                TradeUtils.openCouponItem(context, entity.getItemId(), entity.getActivityId());
                            } else {
                                UIHelper.routeAny(context, entity.getLink());
                            }
                        }
                        // The event is recorded after whichever navigation ran, with getTypeName's
                        // label. For example, a type 3 tap with isHomepage true logs the homepage
                        // event name.
                        EventTracker.putSingleParam(context, isHomepage ? "click_app_homepage_limitedtimeseckill_tocommoditydetail" : "click_app_limitedtimeseckill_tocommoditydetail", "type", getTypeName(type));
                    }
                });
            } else {
                llBtn.setBackground(ContextCompat.getDrawable(context,R.drawable.gradient_btn_sol_nor_theme_r4));
                tvBtnText.setCompoundDrawablesWithIntrinsicBounds(null, null,null, null);
                itemView.setOnClickListener(v -> {
                    // The toast appears only when the context is a BaseActivity; otherwise the tap
                    // does nothing.
                    if (context instanceof BaseActivity) {
                        ((BaseActivity) context).showToast(entity.getToast());
                    }
                });
            }
        }
    }
    /**
     * Maps a type to the fixed label sent with the click event; type 4 and any unknown value share
     * the default label.
     */
    private String getTypeName(int type) {
        String typeName;
        switch (type) {
            case TYPE_DISCOUNT_COUPON:
                typeName = "大牌秒杀";
                break;
            case TYPE_RED_AMOUNT:
                typeName = "淘礼金";
                break;
            case TYPE_AMOUNT_COUPON:
                typeName = "招商单品";
                break;
            case TYPE_FIVE:
                typeName = "猜你喜欢";
                break;
            default:
                typeName = "其他";
                break;
        }
        return typeName;
    }
}
