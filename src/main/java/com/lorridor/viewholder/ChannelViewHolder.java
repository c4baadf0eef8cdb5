package com.lorridor.viewholder;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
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
import com.lorridor.utils.UIHelper;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.common.utils.StatisticsUtils;
import com.lorridor.ui.widget.FlowDoubleTextView;
import com.lorridor.ui.widget.FlowLayout;

import java.text.DecimalFormat;

public class ChannelViewHolder extends BaseViewHolder {

    @BindView(R.id.sdv_image)
    SimpleDraweeView sdvImage;
    @BindView(R.id.tv_title)
    FlowDoubleTextView tvTitle;
    @BindView(R.id.tv_coupon_price)
    DemiTextView tvCouponPrice;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.iv_finished)
    ImageView ivFinished;
    @BindView(R.id.ll_rec_goods)
    LinearLayout llRecommond;
    @BindView(R.id.tv_month_Sales)
    TextView tvMonthSale;
    @BindView(R.id.ll_reduce_price)
    LinearLayout llAmountPrice;
    @BindView(R.id.sdv_pic)
    SimpleDraweeView sdvPic;
    @BindView(R.id.tv_top_origin_price)
    TextView tvTopOrigin;
    @BindView(R.id.tv_same_rec)
    public TextView tvSameRec;
    @BindView(R.id.flow_view)
    FlowLayout flowLayout;
    @BindView(R.id.tv_fee_back)
    TextView tvFeeBack;

    private boolean isSuper;//是否为超级返
    private String fromType = "";


    public ChannelViewHolder(Context context, ViewGroup viewGroup, int resource) {
        super(context, viewGroup, resource);
        // Fills the @BindView fields from itemView; every view field is null until this runs, so
        // bindData depends on it.
        ButterKnife.bind(this, itemView);
    }

    public ChannelViewHolder(Context context, ViewGroup viewGroup) {
        // Uses recycle_item_channel as the default card layout.
        this(context, viewGroup, R.layout.recycle_item_channel);
    }

    /**
     * bindData reads this flag to hide the same-goods row, and the click path reads it to send the
     * tap through jumpToSuperDetail with isSuper=1.
     */
    public void setIsSuper(boolean isSuper) {
        this.isSuper = isSuper;
    }

    /**
     * Null or empty input is ignored, so the earlier value, or the initial empty string, is kept
     * and later sent as from_type.
     */
    public void setFromType(String fromType) {
        if (!TextUtils.isEmpty(fromType)) {
            this.fromType = fromType;
        }
    }

    public void bindData(final CouponItem item) {
        FrescoUtils.loadImage(sdvImage, item.getCoverImage());
        sdvImage.setAspectRatio(1.0f);
        tvTitle.setTextSize(14);
        // A non-empty tag list selects the two-icon title variant; otherwise the title is drawn
        // with an empty icon.
        if (item.getTags() != null && item.getTags().size() > 0) {
            tvTitle.setIcon2AndText(item.getTags(), item.getTitle(), item.getaTags());
        } else {
            tvTitle.setIconAndText("", item.getTitle(), item.getaTags());
        }

        // Only the first entry of getTaggs is shown as the small picture; a missing list or an
        // empty first entry hides it.
        if (item.getTaggs() != null && item.getTaggs().size() > 0 && !TextUtils.isEmpty(item.getTaggs().get(0))) {
            sdvPic.setVisibility(View.VISIBLE);
            FrescoUtils.loadImage(sdvPic, item.getTaggs().get(0));
        } else {
            sdvPic.setVisibility(View.GONE);
        }

        // An isValid of 2 shows the finished overlay; each branch sets visibility, so a reused
        // view does not keep the previous item's state.
        if (item.getIsValid() == 2) {
            //已下架
            ivFinished.setVisibility(View.VISIBLE);
        } else {
            ivFinished.setVisibility(View.GONE);
        }

        //返佣信息
        if (TextUtils.isEmpty(item.getFeeText())) {
            tvFeeBack.setVisibility(View.GONE);
        } else {
            tvFeeBack.setVisibility(View.VISIBLE);
            tvFeeBack.setText(item.getFeeText());
        }

        // Empty, "0" or "0.0" makes the coupon block INVISIBLE, so it keeps its space. Otherwise
        // the amount is cut to whole yuan; for example, "12.5" becomes "12 元券".
        if (TextUtils.isEmpty(item.getAmount()) || "0.0".equals(item.getAmount()) || "0".equals(item.getAmount())) {
            llAmountPrice.setVisibility(View.INVISIBLE);
        } else {
            double couponAmount = Double.parseDouble(item.getAmount());
            tvCoupon.setText(((int) couponAmount) + " 元券");
            llAmountPrice.setVisibility(View.VISIBLE);
        }

        if (item.getMonthSales() != null && !TextUtils.isEmpty(item.getMonthSales())) {
            String sales = "0";
            try {
                // A value that already contains 万 is shown as is. Numbers from 10000 up are
                // scaled; for example, 12345 gives 1.2345, which "#.0" formats as "1.2万". Smaller
                // values are truncated, so 9999.7 shows "9999".
                if (item.getMonthSales().contains("万")) {
                    sales = item.getMonthSales();
                } else {
                    double value = Double.parseDouble(item.getMonthSales());
                    if (value >= 10000) {
                        sales = new DecimalFormat("#.0").format(value / 10000) + "万";
                    } else {
                        sales = "" + (int) value;
                    }
                }
            } catch (Exception e) {
            }
            tvMonthSale.setText(String.format(context.getString(R.string.yigou_num), sales));
        } else {
            tvMonthSale.setText("");
        }

        if (!TextUtils.isEmpty(item.getPrice())) {
            // Keeps everything after the first character of the price string.
            String price = item.getPrice().substring(1);
            tvCouponPrice.setText(price);
        } else {
            tvCouponPrice.setText("");
        }

        // The listener is replaced on each bind and captures this item. An isJumpBaichuan of 1
        // goes through TradeUtils; any other value goes to jumpToDetail.
        itemView.setOnClickListener((view) -> {
            if (item.getIsJumpBaichuan() == 1) {
                TradeUtils.openCouponItem(context, item.getItemId(), item.getActivityId());
            } else {
                jumpToDetail(item);
            }
        });

        // Deposit text has priority and is shown in the row. Without it, a link shows the
        // same-goods label, unless the card is super, which hides the row.
        if (TextUtils.isEmpty(item.getDeposit())) {
            //没有说明则判断是否有link，有则同款推荐
            if (TextUtils.isEmpty(item.getLink()) || isSuper) {
                llRecommond.setVisibility(View.GONE);
            } else {
                llRecommond.setVisibility(View.VISIBLE);
                tvSameRec.setText(context.getString(R.string.same_goods_rec));
            }
        } else {
            llRecommond.setVisibility(View.VISIBLE);
            tvSameRec.setText(item.getDeposit());
        }

        tvTopOrigin.setText("原价 " + item.getoPrice());
        // The coupon text is set GONE here while its container above only goes INVISIBLE, using
        // the same three zero checks.
        if (TextUtils.isEmpty(item.getAmount()) || "0.0".equals(item.getAmount()) || "0".equals(item.getAmount())) {
            tvCoupon.setVisibility(View.GONE);
        } else {
            tvCoupon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 跳转到详情页
     *
     * @param item
     */
    private void jumpToDetail(CouponItem item) {
        // A null item does nothing, so no history entry is written.
        if (item == null) {
            return;
        }

        // The id is recorded before any branch, so a tap that ends at the login screen is still
        // recorded.
        if (!TextUtils.isEmpty(item.getId())) {
            HistoryItemDao.getInstance().add(item.getId());
        }

        // Super cards skip the link check below and always take the detail route with isSuper=1.
        if (isSuper) {
            jumpToSuperDetail(item);
        } else if (!TextUtils.isEmpty(item.getLink()) && TextUtils.isEmpty(item.getDeposit())) {
            UIHelper.openShareUrl(context, item.getLink(), (ShareInfo) null);
            StatisticsUtils.onEvent(XsjApp.getAppContext(), "page_secode_show");
        } else if (XsjApp.getInstance().getUserInfo() == null && TextUtils.isEmpty("")) {
            if (TextUtils.isEmpty("") && !XsjApp.getInstance().hasLoginRecord()) {
                UIHelper.openWechatLogin(context);
            } else {
                UIHelper.openWechatLogin(context);
            }
        } else if (!TextUtils.isEmpty("") && !XsjApp.getInstance().hasLoginRecord()) {
            UIHelper.openWechatLogin(context);
        } else {
            String activityId = item.getActivityId() != null ? item.getActivityId() : "";
            Bundle bundle = new Bundle();
            bundle.putString("from_type", fromType);
            String url = "xsj://item_detail?itemId=" + item.getItemId() + "&activityId=" + activityId;
            if (!TextUtils.isEmpty(item.getOpsRequestMisc())) {
                url += "&ops_request_misc=" + item.getOpsRequestMisc();
            }
            // goodSource is added only when positive. pddSourceId is added only when goodSource is
            // 2 and the app holds a non-empty id.
            if (item.getGoodSource() > 0) {
                url += "&goodSource=" + item.getGoodSource();
                String pddSourceId = XsjApp.getInstance().getPddSourceId();
                if (2 == item.getGoodSource() && !TextUtils.isEmpty(pddSourceId)) {
                    url += "&pddSourceId=" + pddSourceId;
                    Log.i("goods", "jumpToGoodDetail: " + pddSourceId);
                }
            }
            if (!TextUtils.isEmpty(item.getPositionId())) {
                url += "&positionId=" + item.getPositionId();
            }
            UIHelper.routeWithBundle(context, url, bundle);
        }
    }

    /**
     * Runs the same login checks and URL building as the last branch of jumpToDetail, but adds
     * isSuper=1 and, when present, pddSearchId. The history entry was already written by
     * jumpToDetail before it calls this method.
     */
    private void jumpToSuperDetail(CouponItem item) {
        if (XsjApp.getInstance().getUserInfo() == null && TextUtils.isEmpty("")) {
            if (TextUtils.isEmpty("") && !XsjApp.getInstance().hasLoginRecord()) {
                UIHelper.openWechatLogin(context);
            } else {
                UIHelper.openWechatLogin(context);
            }
        } else if (!TextUtils.isEmpty("") && !XsjApp.getInstance().hasLoginRecord()) {
            UIHelper.openWechatLogin(context);
        } else {
            String activityId = item.getActivityId() != null ? item.getActivityId() : "";
            Bundle bundle = new Bundle();
            bundle.putString("from_type", fromType);
            String url = "xsj://item_detail?itemId=" + item.getItemId() + "&activityId=" + activityId + "&isSuper=1";
            if (!TextUtils.isEmpty(item.getOpsRequestMisc())) {
                url += "&ops_request_misc=" + item.getOpsRequestMisc();
            }
            if (item.getGoodSource() > 0) {
                url += "&goodSource=" + item.getGoodSource();
                String pddSourceId = XsjApp.getInstance().getPddSourceId();
                if (2 == item.getGoodSource() && !TextUtils.isEmpty(pddSourceId)) {
                    url += "&pddSourceId=" + pddSourceId;
                    Log.i("goods", "jumpToGoodDetail: " + pddSourceId);
                }
            }
            if (!TextUtils.isEmpty(item.getPositionId())) {
                url += "&positionId=" + item.getPositionId();
            }
            if (!TextUtils.isEmpty(item.getPddSearchId())) {
                url += "&pddSearchId=" + item.getPddSearchId();
            }
            UIHelper.routeWithBundle(context, url, bundle);
        }
    }
}
