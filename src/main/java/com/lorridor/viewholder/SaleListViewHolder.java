/*
 * Binds a coupon product card and handles taps on it. The display mode, fixed at construction,
 * chooses the card styling, while superMode and fromType, set afterwards, change the
 * recommendation row and where a tap leads. A tap either opens the item through TradeUtils or goes
 * through jumpToItem. jumpToItem records the item id in browsing history and then builds an
 * item_detail route or a super-item route, or opens the item's link for sharing. superMode is read
 * during bindData, so it must be set before binding for the recommendation row to match.
 */
package com.lorridor.viewholder;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.lorridor.common.utils.EventTracker;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.common.utils.ScreenUtils;
import com.lorridor.ui.widget.FlowDoubleTextView;
import com.lorridor.ui.widget.FlowLayout;
import com.lorridor.utils.UIHelper;

public class SaleListViewHolder extends BaseViewHolder {

    @BindView(R.id.ll_pdd_main)
    LinearLayout mPddMain;
    @BindView(R.id.sdv_image)
    SimpleDraweeView sdvImage;
    @BindView(R.id.iv_finished)
    ImageView ivFinished;
    @BindView(R.id.tv_title)
    FlowDoubleTextView tvTitle;
    @BindView(R.id.tv_coupon_price)
    DemiTextView tvCouponPrice;
    @BindView(R.id.tv_top_origin_price)
    TextView tvTopOrigin;

    @BindView(R.id.flow_view)
    FlowLayout flowLayout;
    @BindView(R.id.ll_rec_goods)
    LinearLayout llRecommond;
    @BindView(R.id.tv_same_rec)
    public TextView tvSameRec;

    @BindView(R.id.tv_month_Sales)
    TextView tvMonthSale;
    @BindView(R.id.sdv_pic)
    SimpleDraweeView sdvPic;
    @BindView(R.id.ll_reduce_price)
    LinearLayout llAmountPrice;
    @BindView(R.id.tv_fee_back)
    TextView tvFeeBack;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;

    /**
     * Chosen once by the constructor. A value of 1 gives a rounded white card with an optional tag
     * picture; any other value gives the list-section style, which is sized by posiionId.
     */
    private int displayMode;// 展示类型

    /**
     * When true, the recommendation row stays hidden for items that have only a link, and taps go
     * through jumpToSuperItem.
     */
    private boolean superMode = false;
    /**
     * Passed as from_type in the bundle of every item_detail route; it keeps its default until
     * setFromType receives a non-empty value.
     */
    private String fromType = "";
    public SaleListViewHolder(Context context, ViewGroup parent,int type) {
        super(context, parent, R.layout.recycle_pdd_item_channel);
        ButterKnife.bind(this, this.itemView);
        this.displayMode = type;
    }

    public void setSuperMode(boolean superMode) {
        this.superMode = superMode;
    }

    /**
     * Null or empty values are ignored, so an earlier type is kept.
     */
    public void setFromType(String type) {
        if (!TextUtils.isEmpty(type)) {
            fromType = type;
        }
    }

    public void bindData(final CouponItem item, int posiionId) {
        if (item != null) {
            if(displayMode == 1) {
                mPddMain.setBackgroundResource(R.drawable.r4_ffffff);
                // The first taggs entry is shown only when the list exists, is non-empty and that
                // first string is non-empty. Otherwise the picture is hidden, so a recycled card
                // doesn't keep an old tag.
                if(item.getTaggs() != null && item.getTaggs().size() > 0 && !TextUtils.isEmpty(item.getTaggs().get(0))) {
                    sdvPic.setVisibility(View.VISIBLE);
                    FrescoUtils.loadImage(sdvPic,item.getTaggs().get(0));
                }else {
                    sdvPic.setVisibility(View.GONE);
                }
            }else {
                sdvPic.setVisibility(View.GONE);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                // Position 3 gets a 16dp top margin and a background rounded at the top, which
                // starts a grouped block. Every other position sits flush at the top on a plain
                // white background. Both cases use 14dp side margins.
                if(posiionId == 3) {
                    params.setMargins(ScreenUtils.dipToPx(14), ScreenUtils.dipToPx(16), ScreenUtils.dipToPx(14), 0);
                    mPddMain.setBackgroundResource(R.drawable.r4_tlr_ffffff);
                }else {
                    params.setMargins(ScreenUtils.dipToPx(14), 0, ScreenUtils.dipToPx(14), 0);
                    mPddMain.setBackgroundResource(R.drawable.white_bg);
                }
                mPddMain.setLayoutParams(params);
            }
            FrescoUtils.loadImage(sdvImage, item.getCoverImage());
            sdvImage.setAspectRatio(1.0f);
            tvTitle.setTextSize(13.0f);
            // With tags, the title is drawn through setIcon2AndText; without them, setIconAndText
            // is called with an empty icon string.
            if (item.getTags() != null && item.getTags().size() > 0) {
                tvTitle.setIcon2AndText(item.getTags(), item.getTitle(), item.getaTags());
            } else {
                tvTitle.setIconAndText("", item.getTitle(), item.getaTags());
            }

            if (item.getIsValid() == 2) {
                ivFinished.setVisibility(View.VISIBLE);
            } else {
                ivFinished.setVisibility(View.GONE);
            }

            if (TextUtils.isEmpty(item.getFeeText())) {
                tvFeeBack.setVisibility(View.GONE);
            } else {
                tvFeeBack.setVisibility(View.VISIBLE);
                tvFeeBack.setText(item.getFeeText());
            }

            // An empty amount, "0" or "0.0" hides the coupon block with INVISIBLE, so its space is
            // kept. Otherwise the amount is truncated to whole units: "12.5" becomes 12 and reads
            // "12 元券". A non-numeric amount makes parseDouble throw NumberFormatException.
            if (TextUtils.isEmpty(item.getAmount()) || "0.0".equals(item.getAmount()) || "0".equals(item.getAmount())) {
                llAmountPrice.setVisibility(View.INVISIBLE);
            } else {
                double price = Double.parseDouble(item.getAmount());
                tvCoupon.setText((int) price + " 元券");
                llAmountPrice.setVisibility(View.VISIBLE);
            }
            llAmountPrice.setBackground(context.getResources().getDrawable(R.drawable.bg_coupon_price));
            // An empty month-sales value clears the text.
            if (!TextUtils.isEmpty(item.getMonthSales())) {
                tvMonthSale.setText(String.format(context.getString(R.string.single_blasting), item.getMonthSales()));
            } else {
                tvMonthSale.setText("");
            }

            if (!TextUtils.isEmpty(item.getPrice())) {
                // substring(1) drops the first character, so "¥29.9" becomes "29.9"; a
                // one-character price gives an empty string.
                String price = item.getPrice().substring(1);
                tvCouponPrice.setText(price);
            } else {
                tvCouponPrice.setText("");
            }
            // isJumpBaichuan 1 opens the item through TradeUtils with its item and activity ids;
            // any other value goes to jumpToItem.
            itemView.setOnClickListener(v -> {
                if (item.getIsJumpBaichuan() == 1) {
                    TradeUtils.openCouponItem(context, item.getItemId(), item.getActivityId());
                } else {
                    jumpToItem(item);
                }
            });
            // A non-empty deposit always shows the recommendation row with that text. Without a
            // deposit, the row shows the same-goods label only when a link exists and superMode is
            // off.
            if (TextUtils.isEmpty(item.getDeposit())) {
                if (!TextUtils.isEmpty(item.getLink()) && !superMode) {
                    llRecommond.setVisibility(View.VISIBLE);
                    tvSameRec.setText(context.getString(R.string.same_goods_rec));
                } else {
                    llRecommond.setVisibility(View.GONE);
                }
            } else {
                llRecommond.setVisibility(View.VISIBLE);
                tvSameRec.setText(item.getDeposit());
            }
            tvTopOrigin.setText(item.getoPrice());
            // The strike flag is added to the paint's existing flags.
            tvTopOrigin.getPaint().setFlags(tvTopOrigin.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // Applies the same empty-or-zero test as above, but here the coupon label itself is
            // removed with GONE.
            if (TextUtils.isEmpty(item.getAmount()) || "0.0".equals(item.getAmount()) || "0".equals(item.getAmount())) {
                tvCoupon.setVisibility(View.GONE);
            } else {
                tvCoupon.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 跳转到商品详情
     */
    private void jumpToItem(CouponItem item) {
        if (item == null) {
            return;
        }
        // The id goes into browsing history before this method navigates, whichever branch
        // follows.
        if (!TextUtils.isEmpty(item.getId())) {
            HistoryItemDao.getInstance().add(item.getId());
        }
        if (superMode) {
            jumpToSuperItem(item);
        } else {
            // A missing link or a present deposit leads to the item detail route. Only an item
            // that has a link and no deposit is opened as a share URL, followed by a
            // page_secode_show tracking event.
            if (TextUtils.isEmpty(item.getLink()) || !TextUtils.isEmpty(item.getDeposit())) {
                if (XsjApp.getInstance().getActiveResp() == null && TextUtils.isEmpty("")) {
                    if (TextUtils.isEmpty("") && !XsjApp.getInstance().hasUserInfo()) {//没登录
                        UIHelper.openWechatLogin(context);
                    } else {
                        UIHelper.openSqbInputCode(context);
                    }

                } else {
                    if (!TextUtils.isEmpty("") && !XsjApp.getInstance().hasUserInfo()) {//没登录
                        UIHelper.openWechatLogin(context);
                    } else {
                        String activityId = item.getActivityId() != null ? item.getActivityId() : "";
                        Bundle bundle = new Bundle();
                        bundle.putString("from_type", fromType);
                        String routeUrl = "xsj://item_detail?itemId=" + item.getItemId() + "&activityId=" + activityId;
                        if (!TextUtils.isEmpty(item.getOpsRequestMisc())) {
                            routeUrl += "&ops_request_misc=" + item.getOpsRequestMisc();
                        }
                        if (item.getGoodSource() > 0) {
                            routeUrl += "&goodSource=" + item.getGoodSource();
                        }
                        if (!TextUtils.isEmpty(item.getPositionId())) {
                            routeUrl += "&positionId=" + item.getPositionId();
                        }
                        if (!TextUtils.isEmpty(item.getPddSearchId())) {
                            routeUrl += "&pddSearchId=" + item.getPddSearchId();
                        }
                        UIHelper.routeWithBundle(context, routeUrl, bundle);
                    }

                }
            } else {
                UIHelper.openShareUrl(context, item.getLink(), (ShareInfo) null);
                //埋点
                EventTracker.collectAppIds(XsjApp.getAppContext(), "page_secode_show");
            }
        }

    }

    /**
     * 跳转到商品详情
     */
    private void jumpToSuperItem(CouponItem item) {
        if (XsjApp.getInstance().getActiveResp() == null && TextUtils.isEmpty("")) {
            if (TextUtils.isEmpty("") && !XsjApp.getInstance().hasUserInfo()) {//没登录
                UIHelper.openWechatLogin(context);
            } else {
                UIHelper.openSqbInputCode(context);
            }

        } else {
            if (!TextUtils.isEmpty("") && !XsjApp.getInstance().hasUserInfo()) {//没登录
                UIHelper.openWechatLogin(context);
            } else {
                String activityId = item.getActivityId() != null ? item.getActivityId() : "";
                Bundle bundle = new Bundle();
                bundle.putString("from_type", fromType);
                String routeUrl = "xsj://item_detail?itemId=" + item.getItemId() + "&activityId=" + activityId;
                // Builds the same route as the detail branch of jumpToItem, plus isSuper=1;
                // pddSearchId is not appended here.
                routeUrl += "&isSuper=1";
                if (!TextUtils.isEmpty(item.getOpsRequestMisc())) {
                    routeUrl += "&ops_request_misc=" + item.getOpsRequestMisc();
                }
                if (item.getGoodSource() > 0) {
                    routeUrl += "&goodSource=" + item.getGoodSource();
                }
                if (!TextUtils.isEmpty(item.getPositionId())) {
                    routeUrl += "&positionId=" + item.getPositionId();
                }
                UIHelper.routeWithBundle(context, routeUrl, bundle);
            }
        }
    }

}
