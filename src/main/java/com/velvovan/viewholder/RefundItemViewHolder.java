/*
 * Shows one refund order as a list row. The constructor inflates the row layout and binds its
 * views. bindOrder then fills the views from an OrderBean and makes the row open the refund detail
 * screen. ButterKnife.bind finds the matching RefundItemViewHolder_ViewBinding class, which
 * assigns every @BindView field, so bindOrder works only after construction.
 */
package com.velvovan.viewholder;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velvovan.bean.OrderBean;
import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.utils.UIHelper;

public class RefundItemViewHolder extends BaseViewHolder{
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.sdv_cover_image)
    SimpleDraweeView sdvCoverImage;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_spec)
    TextView tvSpec;
    /**
     * The whole-row container. bindOrder attaches the tap handler here, so a tap anywhere in the
     * row opens the refund detail.
     */
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.tv_item_price)
    TextView tvItemPrice;
    @BindView(R.id.tv_item_num)
    TextView tvItemNum;
    @BindView(R.id.ll_price_num)
    LinearLayout llPriceNum;
    @BindView(R.id.ll_item_base_info)
    RelativeLayout llItemBaseInfo;
    @BindView(R.id.rl_item_info)
    RelativeLayout rlItemInfo;
    @BindView(R.id.btn_right)
    TextView btnRight;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.rl_btn_view)
    RelativeLayout rlBtnView;

    public RefundItemViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.velvovan_vh__refund_order_item);
        // itemView exists only after the superclass constructor inflates the layout, so binding
        // has to come after it.
        ButterKnife.bind(this, itemView);
    }

    /**
     * A null order leaves every view as an earlier bind set it. Price and quantity get fixed
     * prefixes: a price of 12.5 and a quantity of 2 show as "¥12.5" and "x2".
     */
    public void bindOrder(OrderBean order) {
        if (null != order) {
            FrescoUtils.loadImage(sdvCoverImage, order.getGoodsBean().getImg());
            tvOrderTime.setText(order.getApplyTime());
            tvTitle.setText(order.getGoodsBean().getTitle());
            tvSpec.setText(order.getGoodsBean().getSku());
            tvItemPrice.setText("¥" + order.getGoodsBean().getPrice());
            tvItemNum.setText("x" + order.getGoodsBean().getQuantity());
            tvStatus.setText(order.getStatusName());
            // Each bind replaces the previous listener with one that captures this order's work
            // order number.
            llMain.setOnClickListener(view -> {
                Bundle bundle = new Bundle();
                bundle.putString("bundle_work_order_no", order.getWorkOrderNo());
                UIHelper.openSqbRefundDetail(context, bundle);
            });

        }
    }
}
