/*
 * Fills one order row from a FxOrderInfo record, using one of two layouts chosen by isSettled. The
 * constructor binds the views and keeps the status label's starting background so bindData can put
 * it back. bindData sets visibility, text, size, color and listeners on both branches of every
 * condition, so a recycled row does not keep anything from the record it showed before. Tapping
 * the income area opens a bubble popup of the detail list, and tapping the red tag opens a reused
 * AlertDialog. setClickDisabled only takes effect at the next bindData call.
 */
package com.belrilin.modules.fx.v2.view.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrilin.utils.TradeUtils;
import com.velvovan.bean.ShowIncomDetialBean;
import com.lorridor.R;
import com.lorridor.adapter.FeeDetailAdapter;
import com.lorridor.base.BaseActivity;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.bean.FxOrderInfo;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.common.utils.ScreenUtils;
import com.lorridor.common.utils.ShapeDrawableFactory;
import com.lorridor.common.utils.EventTracker;
import com.lorridor.utils.UIHelper;
import com.xujiaji.happybubble.BubbleDialog;
import com.xujiaji.happybubble.BubbleLayout;

import java.util.List;

public class OrderItemViewHolder extends BaseViewHolder {

    @BindView(R.id.sdv_image)
    SimpleDraweeView sdvImage;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_tag)
    TextView tvRedTag;
    @BindView(R.id.tv_title_tag)
    TextView tvTitleTag;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_income_amount)
    TextView tvIncomeAmount;
    @BindView(R.id.tv_pay_amount)
    TextView tvPayAmount;
    @BindView(R.id.tv_income_amount_text)
    TextView tvIncomeAmountText;
    @BindView(R.id.tv_pay_amount_text)
    TextView tvPayAmountText;

    @BindView(R.id.sdv_order_tag)
    SimpleDraweeView sdvOrderTag;
    @BindView(R.id.ll_income_view)
    LinearLayout llIncomeView;
    @BindView(R.id.rl_base_info)
    RelativeLayout rlBaseInfo;
    /**
     * bubbleDialog and bubbleLayout are rebuilt each time showIncomeDetail runs, so they only ever
     * hold the most recent popup.
     */
    private BubbleDialog bubbleDialog;
    private BubbleLayout bubbleLayout;
    /**
     * alertDialog is created on the first tag tap that shows a dialog, then reused for every later
     * tap on this holder.
     */
    private AlertDialog alertDialog;
    /**
     * The status label's background from the layout, used whenever a record has no status color.
     */
    private Drawable defaultStatusBackground;
    private boolean clickDisabled; //禁止点击跳转

    public OrderItemViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView, R.layout.fx_vh_order_item_v2);
        ButterKnife.bind(this, itemView);
        // This must be read before any bindData call, because bindData replaces the background
        // with a colored drawable.
        defaultStatusBackground = tvStatus.getBackground();
    }

    /**
     * bindData reads this flag together with isSettled and the item id to decide whether the whole
     * row is tappable.
     */
    public void setClickDisabled(boolean clickDisabled) {
        this.clickDisabled = clickDisabled;
    }

    /**
     * A null orderInfo changes nothing, so the row keeps showing whatever was bound to it before.
     */
    public void bindData(FxOrderInfo orderInfo, boolean isSettled) {
        if (orderInfo != null) {
            if (!TextUtils.isEmpty(orderInfo.getPicUrl())) {
                sdvImage.setVisibility(View.VISIBLE);
                FrescoUtils.loadImage(sdvImage, orderInfo.getPicUrl());
            } else {
                sdvImage.setVisibility(View.GONE);
            }
            // The activity name wins over the red packet flag. When the name is empty, the tag
            // shows the fixed string resource and is visible only if hasredpacket is 1. For
            // example, a name of "Promo" shows "Promo" whatever the flag is.
            if (!TextUtils.isEmpty(orderInfo.getActivityName())) {
                tvRedTag.setText(orderInfo.getActivityName());
                tvRedTag.setVisibility(View.VISIBLE);
                tvRedTag.setBackground(ContextCompat.getDrawable(context,R.drawable.r3_sol_ffffff_str_ff0000_1));
            } else {
                tvRedTag.setVisibility(orderInfo.getHasredpacket() == 1 ? View.VISIBLE : View.GONE);
                tvRedTag.setText(R.string.red_tag_text);
                tvRedTag.setBackground(ContextCompat.getDrawable(context,R.drawable.r3_sol_ffffff_str_ff0000_1));
            }
            if (!TextUtils.isEmpty(orderInfo.getStatusName())) {
                tvStatus.setText(orderInfo.getStatusName());
                tvStatus.setVisibility(View.VISIBLE);
            } else {
                tvStatus.setVisibility(View.GONE);
            }
            // A non-empty color string becomes a solid drawable with corner radius 3. Otherwise
            // the saved default is restored, so a recycled row does not keep the last record's
            // color.
            if (!TextUtils.isEmpty(orderInfo.getStatusNameColor())){
                tvStatus.setBackground(ShapeDrawableFactory.getInstance(context)
                        .createSolidRoundDrawable(Color.parseColor(orderInfo.getStatusNameColor()), 3));
            } else {
                tvStatus.setBackground(defaultStatusBackground);
            }
            if (orderInfo.getOrderNumTag() != null && !TextUtils.isEmpty(orderInfo.getOrderNumTag().getUrl())) {
                FrescoUtils.loadImage(sdvOrderTag, orderInfo.getOrderNumTag().getUrl());
                sdvOrderTag.setVisibility(View.VISIBLE);
            } else {
                sdvOrderTag.setVisibility(View.GONE);
            }
            // The title is built from the tag's text at tap time, so it matches whichever text was
            // set above. If the record has no activity explanation, nothing opens even when the
            // tag is visible.
            tvRedTag.setOnClickListener(v -> {
                if (!TextUtils.isEmpty(orderInfo.getActivityExplain())) {
                    String title = String.format(context.getString(R.string.order_red_tag_dialog_title), tvRedTag.getText());
                    showDialog(title, orderInfo.getActivityExplain());
                }
            });
            // In the settled layout the row shows createTime and finishedTime, uses orderNo as the
            // 12sp title and subOrderNo as the number line, and shows the returned and refund
            // amounts. The other layout shows createdTime and handleTime, the item title at 14sp,
            // orderNum, and the estimated and paid amounts. Both branches set size, color and
            // labels because rows are reused.
            if (isSettled) {
                if (!TextUtils.isEmpty(orderInfo.getCreateTime())) {
                    tvStartTime.setVisibility(View.VISIBLE);
                    tvStartTime.setText(orderInfo.getCreateTime());
                } else {
                    tvStartTime.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(orderInfo.getFinishedTime())) {
                    tvEndTime.setVisibility(View.VISIBLE);
                    tvEndTime.setText(orderInfo.getFinishedTime());
                } else {
                    tvEndTime.setVisibility(View.GONE);
                }
                tvTitle.setText(String.format(context.getString(R.string.order_num_int), orderInfo.getOrderNo()));
                tvTitle.setTextSize(12);
                tvOrderNum.setText(String.format(context.getString(R.string.order_num_int_later), orderInfo.getSubOrderNo()));
                tvOrderNum.setTextColor(ContextCompat.getColor(context, R.color.color_141414));
                tvIncomeAmountText.setText("应返还金额");
                tvPayAmountText.setText("维权退款金额");
                tvIncomeAmount.setText(orderInfo.getShouldBackNum());
                tvPayAmount.setText(orderInfo.getRefundAmount());
                // The source tag appears only in the unsettled layout, so here it is hidden.
                tvTitleTag.setVisibility(View.GONE);
            } else {
                if (!TextUtils.isEmpty(orderInfo.getCreatedTime())) {
                    tvStartTime.setVisibility(View.VISIBLE);
                    tvStartTime.setText(orderInfo.getCreatedTime());
                } else {
                    tvStartTime.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(orderInfo.getHandleTime())) {
                    tvEndTime.setVisibility(View.VISIBLE);
                    tvEndTime.setText(orderInfo.getHandleTime());
                } else {
                    tvEndTime.setVisibility(View.GONE);
                }
                tvTitle.setText(orderInfo.getTitle());
                tvTitle.setTextSize(14);
                tvOrderNum.setText(String.format(context.getString(R.string.order_num_int), orderInfo.getOrderNum()));
                tvOrderNum.setTextColor(ContextCompat.getColor(context, R.color.color_BEBEBE));
                tvIncomeAmountText.setText("预估收入");
                tvPayAmountText.setText("付款金额");
                tvIncomeAmount.setText(orderInfo.getPreNum());
                tvPayAmount.setText(orderInfo.getPayNum());
                // The source name tag is shown only when the record has one.
                if (!TextUtils.isEmpty(orderInfo.getSourceName())) {
                    tvTitleTag.setVisibility(View.VISIBLE);
                    tvTitleTag.setText(orderInfo.getSourceName());
                } else {
                    tvTitleTag.setVisibility(View.GONE);
                }
            }
            // A long press copies the number shown in that layout: subOrderNo when settled,
            // orderNum otherwise. It copies only when the context is a BaseActivity, and returning
            // true consumes the press either way.
            tvOrderNum.setOnLongClickListener(v -> {
                if (context instanceof BaseActivity) {
                    TradeUtils.copyToClipboard(context, isSettled ? orderInfo.getSubOrderNo() : orderInfo.getOrderNum());
                }
                return true;
            });
            // The income area gets an arrow and a click handler only when the detail list has at
            // least one entry. Otherwise both are removed, so a reused row cannot open a stale
            // list.
            if (orderInfo.getDetailList() != null && orderInfo.getDetailList().size() > 0) {
                llIncomeView.setClickable(true);
                tvIncomeAmount.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context
                        , R.drawable.arrow_more_red), null);
                llIncomeView.setOnClickListener(v -> showIncomeDetail(orderInfo.getDetailList(), v));
            } else {
                llIncomeView.setClickable(false);
                tvIncomeAmount.setCompoundDrawablesWithIntrinsicBounds( null, null, null, null );
                llIncomeView.setOnClickListener(null);
            }
            // The row is tappable only when the order is unsettled, has an item id, and
            // clickDisabled is false. For example, an unsettled record with item id "123" gets the
            // dark arrow and a listener. The same record after setClickDisabled(true) gets
            // neither.
            if (isSettled || TextUtils.isEmpty(orderInfo.getItemId()) || clickDisabled) {
                tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                itemView.setOnClickListener(null);
                itemView.setClickable(false);
            } else {
                itemView.setClickable(true);
                tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context
                        , R.drawable.arrow_more_dark), null);
                itemView.setOnClickListener(v -> {
                    // When isJumpBaichuan is 1 the item opens through TradeUtils.openCouponItem,
                    // and any other value opens the share detail page. The click event is logged
                    // with the item id in both cases.
                    if (orderInfo.getIsJumpBaichuan() == 1){
                        TradeUtils.openCouponItem(context,orderInfo.getItemId(),"");
                    }else {
                        UIHelper.openItemDetailShare(context, orderInfo.getItemId(), "", "1", "orderList");
                    }
                    EventTracker.logEvent(context, "click_app_orderlist_tocommoditydetail"
                            , new ParamPair("comID", orderInfo.getItemId()));
                });
            }
        }
    }

    /**
     * Each call builds a new bubble layout, content view and adapter for the given list. It then
     * shows a 168dp wide popup placed below the tapped view v.
     */
    private void showIncomeDetail(List<ShowIncomDetialBean> detailList, View v) {
        initBubbleLayout();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_fee_detail, null);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        FeeDetailAdapter adapter = new FeeDetailAdapter(context, detailList);
        recyclerView.setAdapter(adapter);
        bubbleDialog = new BubbleDialog(context)
                .addContentView(view)
                .setBubbleLayout(bubbleLayout)
                .calBar(true)
                .setLayout(ScreenUtils.getInstance(context).dpToPx(168), ViewGroup.LayoutParams.WRAP_CONTENT, 0)
                .setTransParentBackground()
                .setThroughEvent(false, true)
                .setPosition(new BubbleDialog.Position[]{BubbleDialog.Position.BOTTOM});
        // The popup is positioned relative to this view, so it has to be set before show.
        bubbleDialog.setClickedView(v);
        bubbleDialog.show();
    }

    /**
     * The bubble has a dark fill and 8dp corners, and its pointer has zero length and width, so no
     * arrow is drawn. It has no shadow or padding.
     */
    private void initBubbleLayout() {
        bubbleLayout = new BubbleLayout(context);
        bubbleLayout.setBubbleColor(context.getResources().getColor(R.color.color_4C4C4C));
        bubbleLayout.setBubbleRadius(ScreenUtils.getInstance(context).dpToPx(8));
        bubbleLayout.setLook(BubbleLayout.Look.BOTTOM);
        bubbleLayout.setLookLength(0);
        bubbleLayout.setLookWidth(0);
        bubbleLayout.setShadowRadius(0);
        bubbleLayout.setPadding(0, 0, 0, 0);
    }

    /**
     * The button dismisses through the alertDialog field, which already holds the dialog whenever
     * the button can be pressed.
     */
    private void showDialog(String title, String msg) {
        if (alertDialog == null) {
            alertDialog = new AlertDialog.Builder(context).setTitle(title).setMessage(msg)
                    .setPositiveButton(context.getString(R.string.i_know), (dialog, which) -> alertDialog.dismiss()).create();
        } else {
            // the holder is recycled, so refresh the reused dialog's content
            alertDialog.setTitle(title);
            alertDialog.setMessage(msg);
        }
        alertDialog.show();
    }
}
