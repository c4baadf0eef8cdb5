/*
 * Renders one commission order row and attaches its interactions. bindOrder fills the image,
 * activity tag, status badge, times, title, order number and amounts from a FxOrderInfo. It
 * switches labels and source fields between a main order and a sub-order. It re-sets or clears
 * each listener and drawable, because the holder is recycled across orders. Taps open either a
 * cached explanation AlertDialog or a bubble popup listing fee details. setReadOnly must be called
 * before bindOrder to affect the title link.
 */
package com.belrilin.modules.fx.view.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.lorridor.common.utils.EventTracker;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.common.utils.ScreenUtils;
import com.lorridor.common.utils.ShapeDrawableFactory;
import com.lorridor.utils.UIHelper;
import com.xujiaji.happybubble.BubbleDialog;
import com.xujiaji.happybubble.BubbleLayout;

import java.util.List;

public class FxOrderItemViewHolder extends BaseViewHolder {
	@BindView(R.id.sdv_image)
	SimpleDraweeView sdvImage;
	@BindView(R.id.tv_status)
	TextView tvStatus;
	@BindView(R.id.tv_tag)
	TextView tvRedTag;
	@BindView(R.id.tv_pay_amount)
	TextView tvPayAmount;
	@BindView(R.id.tv_pay_amount_text)
	TextView tvPayAmountText;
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
	@BindView(R.id.tv_income_amount_text)
	TextView tvIncomeAmountText;
	/**
	 * When true, bindOrder gives the title no arrow and no click listener.
	 */
	private boolean readOnly;
	private boolean compact;
	/**
	 * Both are rebuilt on each fee-detail popup; bubbleDialog holds the one shown last.
	 */
	private BubbleLayout bubbleLayout;
	private BubbleDialog bubbleDialog;

	/**
	 * Created on the first tag tap and reused afterwards, with its title and message replaced each
	 * time.
	 */
	private AlertDialog dialog;

	public FxOrderItemViewHolder(Context context, ViewGroup parent) {
		super(context, parent, R.layout.fx_vh_order_item);

		// ButterKnife.bind fills the @BindView fields through FxOrderItemViewHolder_ViewBinding;
		// every view field is null before this line.
		ButterKnife.bind(this, itemView);
	}

	public void setCompact(boolean compact) {
		this.compact = compact;
	}

	public void setReadOnly(boolean readOnly) {
		this.readOnly = readOnly;
	}

	/**
	 * A null info returns early and leaves the row showing the previous order's content. subOrder
	 * true shows create time, both order numbers, and refund and return amounts; false shows
	 * created time, title, main order number, and paid and estimated amounts.
	 */
	public void bindOrder(FxOrderInfo info, boolean subOrder) {
		if (info == null) {
			return;
		}
		// 图片
		if (!TextUtils.isEmpty(info.getPicUrl())) {
			sdvImage.setVisibility(View.VISIBLE);
			FrescoUtils.loadImage(sdvImage, info.getPicUrl());
		} else {
			sdvImage.setVisibility(View.GONE);
		}

// 红包活动标签
		if (!TextUtils.isEmpty(info.getActivityName())) {
			tvRedTag.setText(info.getActivityName());
			tvRedTag.setVisibility(View.VISIBLE);
			tvRedTag.setBackground(ContextCompat.getDrawable(context, R.drawable.r30_sol_ffffff_str_ff0000_1));
		} else {
			// With no activity name, the tag falls back to the fixed red-packet text and shows
			// only when hasredpacket is exactly 1; both branches set the same bordered background.
			tvRedTag.setVisibility(info.getHasredpacket() == 1 ? View.VISIBLE : View.GONE);
			tvRedTag.setText(R.string.red_tag_text);
			tvRedTag.setBackground(ContextCompat.getDrawable(context, R.drawable.r30_sol_ffffff_str_ff0000_1));
		}
// 订单状态
		if (!TextUtils.isEmpty(info.getStatusName())) {
			tvStatus.setText(info.getStatusName());
			tvStatus.setVisibility(View.VISIBLE);
		} else {
			tvStatus.setVisibility(View.GONE);
		}
		// Color.parseColor throws IllegalArgumentException on a string it cannot parse, so a
		// malformed color string fails the whole bind.
		if (!TextUtils.isEmpty(info.getStatusNameColor())) {
			tvStatus.setBackground(ShapeDrawableFactory.getInstance(context).createSolidRoundDrawable(Color.parseColor(info.getStatusNameColor()), 20));
		} else {
			tvStatus.setBackground(null);
		}
		// The listener is set on every bind, even while the tag is hidden; a tap does nothing when
		// the order has no activity explanation. The dialog title formats the tag's current text,
		// which is either the activity name or the red-packet text.
		tvRedTag.setOnClickListener(view -> {
			if (!TextUtils.isEmpty(info.getActivityExplain())) {
				showAlertDialog(String.format(context.getString(R.string.order_red_tag_dialog_title), tvRedTag.getText()), info.getActivityExplain());
			}
		});

		if (!TextUtils.isEmpty(info.getHandleTime())) {
			tvEndTime.setVisibility(View.VISIBLE);
			tvEndTime.setText(info.getHandleTime());
		} else {
			tvEndTime.setVisibility(View.GONE);

		}
		if (subOrder) {
			tvStartTime.setText(info.getCreateTime());
			// Sub-orders show the parent order number in the title at 12sp and the sub-order
			// number in the darker order line. Main orders restore 14sp and the lighter color,
			// since a recycled view may still carry the other style.
			tvTitle.setText(String.format(context.getString(R.string.order_num_int), info.getOrderNo()));
			tvTitle.setTextSize(12);
			tvOrderNum.setText(String.format(context.getString(R.string.order_num_int_later), info.getSubOrderNo()));
			tvOrderNum.setTextColor(ContextCompat.getColor(context, R.color.color_141414));
			tvIncomeAmountText.setText("应返还金额");
			tvPayAmountText.setText("维权退款金额");
			tvIncomeAmount.setText(info.getShouldBackNum());
			tvPayAmount.setText(info.getRefundAmount());
			tvTitleTag.setVisibility(View.GONE);
		} else {
			tvStartTime.setText(info.getCreatedTime());
			tvTitle.setText(info.getTitle());
			tvTitle.setTextSize(14);
			tvOrderNum.setText(String.format(context.getString(R.string.order_num_int), info.getOrderNum()));
			tvOrderNum.setTextColor(ContextCompat.getColor(context, R.color.color_BEBEBE));
			tvIncomeAmountText.setText("预估收入");
			tvPayAmountText.setText("付款金额");
			tvIncomeAmount.setText(info.getPreNum());
			tvPayAmount.setText(info.getPayNum());
			if (!TextUtils.isEmpty(info.getSourceName())) {
				tvTitleTag.setVisibility(View.VISIBLE);
				tvTitleTag.setText(info.getSourceName());
			} else {
				tvTitleTag.setVisibility(View.GONE);
			}
		}
		// Long-press copies the order number on screen: the sub-order number for sub-orders, the
		// main number otherwise. It returns true on both paths, so the press is consumed even when
		// the context is not a BaseActivity and nothing is copied.
		tvOrderNum.setOnLongClickListener(view -> {
			if (!(context instanceof BaseActivity)) {
				return true;
			}
			TradeUtils.copyToClipboard(context, subOrder ? info.getSubOrderNo() : info.getOrderNum());
			return true;
		});
		// Rows with at least one detail entry get a right arrow and open the fee popup from the
		// amount or its label. Otherwise the arrow and both listeners are cleared, so a recycled
		// row does not keep an earlier order's popup.
		if (info.getDetailList() != null && info.getDetailList().size() > 0) {
			tvIncomeAmount.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.arrows_gray_right), null);
			tvIncomeAmount.setOnClickListener(view -> showDetailDialog(info.getDetailList(), view));
			tvIncomeAmountText.setOnClickListener(view -> showDetailDialog(info.getDetailList(), view));
		} else {
			tvIncomeAmount.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
			tvIncomeAmount.setOnClickListener(null);
			tvIncomeAmountText.setOnClickListener(null);

		}
		// the title opens the item detail only for main orders outside read-only mode
		if (!subOrder && !TextUtils.isEmpty(info.getItemId()) && !readOnly) {
			tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.arrows_gray_right), null);
			tvTitle.setOnClickListener(view -> {
				UIHelper.openItemDetailShare(context, info.getItemId(), "", "1", "orderList");
				EventTracker.logEvent(context, "click_app_orderlist_tocommoditydetail", new ParamPair("comID", info.getItemId()));
			});
		} else {
			tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
			tvTitle.setOnClickListener(null);
		}
	}

	/**
	 * Each call builds a new bubble layout and a new fee list, then shows a 168dp-wide popup
	 * placed at BOTTOM of the tapped view; the previous bubbleDialog reference is overwritten.
	 */
	private void showDetailDialog(List<ShowIncomDetialBean> showIncomDetialBeans, View view) {
		initBubbleLayout();
		View detail = LayoutInflater.from(context).inflate(R.layout.dialog_fee_detail, null);
		RecyclerView recyclerView = detail.findViewById(R.id.recycler_view);
		recyclerView.setLayoutManager(new LinearLayoutManager(context));
		FeeDetailAdapter feeDetailAdapter = new FeeDetailAdapter(context, showIncomDetialBeans);
		recyclerView.setAdapter(feeDetailAdapter);
		bubbleDialog = new BubbleDialog(context)
				.addContentView(detail)
				.setBubbleLayout(bubbleLayout)
				.calBar(true)
				.setLayout(ScreenUtils.getInstance(context).dpToPx(168), ViewGroup.LayoutParams.WRAP_CONTENT, 0)
				.setTransParentBackground()
				.setThroughEvent(false, true)
				.setPosition(new BubbleDialog.Position[]{BubbleDialog.Position.BOTTOM});
		bubbleDialog.setClickedView(view);
		bubbleDialog.show();
	}

	/**
	 * Sets up a dark rounded bubble with a zero-size pointer and no shadow or padding, so the
	 * popup appears as a plain rounded panel.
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

	private void showAlertDialog(String title, String message) {
		// The positive button dismisses through the field, which by then holds this dialog.
		if (dialog == null) {
			dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton(context.getString(R.string.i_know),
					(d, w) -> dialog.dismiss()).create();
		} else {
			// the holder is reused for other orders, so refresh the text
			dialog.setTitle(title);
			dialog.setMessage(message);
		}
		dialog.show();
	}
}
