/*
 * Binds one coupon product to a card and decides where a tap on the card goes. The host sets the
 * isSuper, isYipin and fromType flags, then calls bindItem for each item. bindItem sets every
 * view's text and visibility from the CouponItem and installs a click listener that captures that
 * item. A tap either hands off to TradeUtils or goes through openItem, which records the item id
 * in history and then opens the item's link, an item_detail deep link (through openSuperItem for
 * super items), or a login or code-input screen. ButterKnife injects the views in the constructor,
 * so the bound fields are usable only after it returns.
 */
package com.lorridor.viewholder;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrilin.ui.DemiTextView;
import com.belrilin.utils.TradeUtils;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.bean.CouponItem;
import com.lorridor.bean.ShareInfo;
import com.lorridor.common.database.history.HistoryItemDao;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.common.utils.EventTracker;
import com.lorridor.ui.widget.FlowDoubleTextView;
import com.lorridor.ui.widget.FlowLayout;
import com.lorridor.utils.UIHelper;

import java.text.DecimalFormat;

public class CouponWallItemViewHolder extends BaseViewHolder {
    @BindView(R.id.ic_double11)
    SimpleDraweeView double11;
    @BindView(R.id.iv_finished)
    ImageView ivFinished;
    @BindView(R.id.sdv_image)
    SimpleDraweeView sdvImage;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_coupon_price)
    DemiTextView tvCouponPrice;
    @BindView(R.id.tv_fee_back)
    TextView tvFeeBack;
    @BindView(R.id.tv_month_Sales)
    TextView tvMonthSale;
    @BindView(R.id.tv_title)
    FlowDoubleTextView tvTitle;
    @BindView(R.id.tv_top_origin_price)
    TextView tvTopOrigin;
    @BindView(R.id.ll_month_sale)
    LinearLayout llMonthSale;
    @BindView(R.id.ll_reduce_price)
    LinearLayout llAmountPrice;
    @BindView(R.id.ll_rec_goods)
    LinearLayout llRecommond;
    @BindView(R.id.ll_top_origin_price)
    LinearLayout llTopOrigin;
    @BindView(R.id.rl_origin_sale)
    RelativeLayout rlOriginSale;

    @BindView(R.id.tv_same_rec)
    public TextView tvSameRec;

    @BindView(R.id.flow_view)
    FlowLayout flowLayout;

    private int itemIndex;
    /**
     * When true, the recommend row stays hidden unless a deposit text is present, and non-trade
     * taps go through openSuperItem, which adds isSuper=1 to the deep link.
     */
    private boolean isSuper;
    /**
     * When true, the coupon box is shown even with no amount, and month sales use the yipin_num
     * string instead of yigou_num.
     */
    private boolean isYipin;
    /**
     * Sent as the "from_type" bundle extra on deep-link routes; it starts as "" so the extra is
     * never null.
     */
    private String fromType = "";

    public CouponWallItemViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.recycle_item_coupon_wall_item);
        // Runs after super has inflated itemView, because the views are looked up inside it.
        ButterKnife.bind(this, this.itemView);
    }

    public void setIsSuper(boolean isSuper){
        this.isSuper = isSuper;
    }

    public void setIsYipin(boolean isYipin){
        this.isYipin = isYipin;
    }

    /**
     * Null or empty input is ignored, so an earlier non-empty value is kept rather than cleared.
     */
    public void setFromType(String fromType){
        if (!TextUtils.isEmpty(fromType))
            this.fromType = fromType;
    }

    /**
     * Each view is set in both branches of every check because the holder is reused for other
     * items; a branch that skipped a view would leave the previous item's state on screen.
     */
    public void bindItem(CouponItem item){
        FrescoUtils.loadImage(sdvImage,item.getCoverImage());
        sdvImage.setAspectRatio(1f);
        tvTitle.setTextSize(13.0f);
        if (item.getTags() != null && item.getTags().size() > 0){
            tvTitle.setIcon2AndText(item.getTags(), item.getTitle(), item.getaTags());
        } else {
            tvTitle.setIconAndText("", item.getTitle(), item.getaTags());
        }
        rlOriginSale.setVisibility(View.VISIBLE);
        // The first entry of getTaggs() is loaded as the badge image; an empty list or an empty
        // first entry hides the badge.
        if (item.getTaggs() != null && item.getTaggs().size() >0 && !TextUtils.isEmpty(item.getTaggs().get(0))){
            double11.setVisibility(View.VISIBLE);
            FrescoUtils.loadImage(double11, item.getTaggs().get(0));
        }else{
            double11.setVisibility(View.GONE);
        }
        // An isValid of 2 shows the finished overlay; any other value hides it.
        if (item.getIsValid() == 2){
            ivFinished.setVisibility(View.VISIBLE);
        }else {
            ivFinished.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(item.getFeeText())){
            tvFeeBack.setVisibility(View.GONE);
        }else {
            tvFeeBack.setVisibility(View.VISIBLE);
            tvFeeBack.setText(item.getFeeText());

        }

        // Amounts "0" and "0.0" count as no coupon, and INVISIBLE keeps the box's space in the
        // layout. With isYipin set, the box shows even for an empty amount, which then reads "0
        // 元券".
        if (!TextUtils.isEmpty(item.getAmount()) && !("0.0".equals(item.getAmount()) || "0".equals(item.getAmount())) || isYipin) {
            // Any other non-empty amount must parse as a double, or parseDouble throws out of
            // bindItem. The fraction is truncated, so "12.5" shows as "12 元券".
            double amount = TextUtils.isEmpty(item.getAmount()) ? 0 : Double.parseDouble(item.getAmount());
            tvCoupon.setText((int) amount + " 元券");
            llAmountPrice.setVisibility(View.VISIBLE);
        } else {
            llAmountPrice.setVisibility(View.INVISIBLE);
        }
        llAmountPrice.setBackground(context.getResources().getDrawable(R.drawable.bg_coupon_price));

        if (item.getMonthSales() != null && !TextUtils.isEmpty(item.getMonthSales())) {
            try {
                // Sales of 10000 or more are divided by 10000 and shown with one decimal and 万, so
                // 12345 becomes 1.2345 and shows as "1.2万". Smaller values are truncated, so
                // "5678.9" shows "5678". Unparsable text lands in the catch, which hides the row.
                double monthSale = Double.parseDouble(item.getMonthSales());
                String monthSales;
                if (monthSale >= 10000) {
                    DecimalFormat decimalFormat=new DecimalFormat("#.0");
                    monthSales = decimalFormat.format(monthSale/10000) + "万";
                } else {
                    monthSales = (int) monthSale + "";
                }
                if (isYipin) {
                    tvMonthSale.setText(String.format(context.getString(R.string.yipin_num), monthSales));
                }else {
                    tvMonthSale.setText(String.format(context.getString(R.string.yigou_num), monthSales));
                }
                llMonthSale.setVisibility(View.VISIBLE);
            } catch (Exception ignored) {
                llMonthSale.setVisibility(View.GONE);
            }

        } else {
            llMonthSale.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(item.getPrice())) {
            // substring(1) drops the first character whatever it is, so "¥19.9" shows "19.9" and a
            // one-character price shows empty.
            String price = item.getPrice().substring(1);
            tvCouponPrice.setText(price);
        }else {
            tvCouponPrice.setText("");
        }

        // The listener is replaced on each bind and captures this item, so a recycled card opens
        // the item it now shows. An isJumpBaichuan of 1 goes to TradeUtils with the item and
        // activity ids; any other value goes through openItem.
        itemView.setOnClickListener(v->{
            if (item.getIsJumpBaichuan() == 1) {
                TradeUtils.openCouponItem(context, item.getItemId(), item.getActivityId());
            } else {
                openItem(item);
            }
        });

        // A deposit text always shows the recommend row with that text. Without one, the row shows
        // the same-goods string only when a link exists and the item is not super.
        if (TextUtils.isEmpty(item.getDeposit())){
            if (TextUtils.isEmpty(item.getLink()) || isSuper) {
                llRecommond.setVisibility(View.GONE);
            } else {
                llRecommond.setVisibility(View.VISIBLE);
                tvSameRec.setText(context.getString(R.string.same_goods_rec));
            }
        } else{
            llRecommond.setVisibility(View.VISIBLE);
            tvSameRec.setText(item.getDeposit());
        }

        llTopOrigin.setVisibility(View.VISIBLE);
        // getoPrice is concatenated as it is, so a null value would display as "原价 null".
        tvTopOrigin.setText("原价 "+item.getoPrice());
        // Same test as the coupon-box check but without isYipin, so a yipin item with no amount
        // keeps the box and hides the coupon label.
        if (!TextUtils.isEmpty(item.getAmount()) && !("0.0".equals(item.getAmount()) || "0".equals(item.getAmount()))) {
            tvCoupon.setVisibility(View.VISIBLE);
        } else {
            tvCoupon.setVisibility(View.GONE);
        }
    }

    /**
     * Null items are ignored. The history add comes before any branch, so super items and link
     * items are recorded as well.
     */
    private void openItem(CouponItem couponItem){
        if (couponItem != null) {
            if (!TextUtils.isEmpty(couponItem.getId())) {
                HistoryItemDao.getInstance().add(couponItem.getId());
            }
            if (isSuper) {
                openSuperItem(couponItem);
                return;
            }
            // The link opens only when there is no deposit text; an item with a deposit goes to
            // the deep-link branch even if it also has a link.
            if (!TextUtils.isEmpty(couponItem.getLink()) && TextUtils.isEmpty(couponItem.getDeposit())) {
                UIHelper.openShareUrl(context, couponItem.getLink(), (ShareInfo) null);
                //商品被点击
                EventTracker.collectAppIds(XsjApp.getAppContext(), "page_secode_show");
            } else {
                // The app's active response and the user-info check choose between WeChat login,
                // the code-input screen and the item_detail deep link.
                if (XsjApp.getInstance().getActiveResp() != null || !TextUtils.isEmpty("")) {
                    if (!TextUtils.isEmpty("") && !XsjApp.getInstance().hasUserInfo()) {
                        UIHelper.openWechatLogin(context);
                    } else {
                        String activityId = (couponItem.getActivityId() != null ? couponItem.getActivityId() : "");
                        Bundle bundle = new Bundle();
                        bundle.putString("from_type", fromType);
                        String url = "xsj://item_detail?itemId=" + couponItem.getItemId() + "&activityId=" + activityId;
                        if (!TextUtils.isEmpty(couponItem.getOpsRequestMisc())) {
                            url = url + "&ops_request_misc=" + couponItem.getOpsRequestMisc();
                        }
                        if (!TextUtils.isEmpty(couponItem.getPositionId())) {
                            url = url + "&positionId=" + couponItem.getPositionId();
                        }
                        UIHelper.routeWithBundle(context, url, bundle);
                    }
                } else {
                    if (TextUtils.isEmpty("") && !XsjApp.getInstance().hasUserInfo()) {
                        UIHelper.openWechatLogin(context);
                    } else {
                        UIHelper.openSqbInputCode(context);
                    }
                }
            }
        }
    }


    /**
     * Uses the same gating and routing as the deep-link branch of openItem. The URL carries
     * isSuper=1 right after activityId and before the optional parameters, for example
     * "...&activityId=7&isSuper=1&positionId=3".
     */
    private void openSuperItem(CouponItem couponItem) {
        if (XsjApp.getInstance().getActiveResp() != null || !TextUtils.isEmpty("")) {
            if (!TextUtils.isEmpty("") && !XsjApp.getInstance().hasUserInfo()) {
                UIHelper.openWechatLogin(context);
            } else {
                String activityId = (couponItem.getActivityId() != null ? couponItem.getActivityId() : "");
                Bundle bundle = new Bundle();
                bundle.putString("from_type", fromType);
                String url = "xsj://item_detail?itemId=" + couponItem.getItemId() + "&activityId=" + activityId;
                url = url + "&isSuper=1";
                if (!TextUtils.isEmpty(couponItem.getOpsRequestMisc())) {
                    url = url + "&ops_request_misc=" + couponItem.getOpsRequestMisc();
                }
                if (!TextUtils.isEmpty(couponItem.getPositionId())) {
                    url = url + "&positionId=" + couponItem.getPositionId();
                }
                UIHelper.routeWithBundle(context, url, bundle);
            }
        } else {
            if (TextUtils.isEmpty("") && !XsjApp.getInstance().hasUserInfo()) {
                UIHelper.openWechatLogin(context);
            } else {
                UIHelper.openSqbInputCode(context);
            }
        }
    }

}
