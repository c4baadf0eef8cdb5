/*
 * Binds one order row: the quantity, the total amount formatted through the rmb_num string, the
 * status name, a row tap that opens order detail by order number, and a button bar whose buttons
 * depend on the numeric status. Visibility is first reset to a neutral state, and the switch then
 * reveals only what the status needs. Pay and confirm taps are forwarded to the adapter's
 * OnItemBtnClickListener. The logistics button opens its screen directly.
 */
package com.velvovan.viewholder;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrilin.modules.zy.entity.ZyOrderListWithShopEntity;
import com.velvovan.adapter.OrderListAdapter;
import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.utils.UIHelper;

public class OrderItemViewHolder extends BaseViewHolder {
    @BindView(R.id.tv_shop_name)
    public TextView tvShopName;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_buy_num)
    TextView tvBuyNum;
    @BindView(R.id.tv_pay_text)
    TextView tvPayText;
    @BindView(R.id.tv_pay_count)
    TextView tvPayCount;
    @BindView(R.id.btn_right)
    TextView btnRight;
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.tv_rest_time)
    public TextView tvRestTime;
    @BindView(R.id.rl_btn_view)
    RelativeLayout rlBtnView;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.ll_show_more)
    public LinearLayout llShowMore;
    @BindView(R.id.ll_goods_info)
    LinearLayout llGoodsInfo;
    @BindView(R.id.tv_g_num)
    public TextView tvGoodsNum;

    public OrderItemViewHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup, R.layout.velvovan_vh_order_item);
        ButterKnife.bind(this, itemView);
    }

    public void bindItem(ZyOrderListWithShopEntity orderItem, OrderListAdapter.OnItemBtnClickListener onItemBtnClickListener){
        if (orderItem != null) {
            tvBuyNum.setText(String.valueOf(orderItem.getTotalQuantity()));
            tvPayCount.setText(String.format(context.getString(R.string.rmb_num), orderItem.getTotalAmount()));

            // Reset before the switch because holders are recycled. Without it, a row that once
            // showed a pending order would keep its buttons and countdown slot for a status that
            // has none.
            rlBtnView.setVisibility(View.GONE);
            // INVISIBLE keeps the rest-time slot's space while hiding it; only status 0 makes it
            // visible again.
            tvRestTime.setVisibility(View.INVISIBLE);

            // 普通样式
            tvPayText.setText("订单金额");
            tvStatus.setText(orderItem.getStatusName());

            // 订单详情
            itemView.setOnClickListener(view -> {
                Bundle data = new Bundle();
                data.putString("orderNo", orderItem.getOrderNo());

                UIHelper.openSqbOrderDetail(context, data);
            });

            // Statuses other than 0, 20 and 21 go to default and keep the bar hidden. Listeners
            // from an earlier bind may remain on the buttons, but they cannot be tapped while the
            // bar is GONE.
            switch (orderItem.getStatus()) {
                case 0: // 待付款
                    tvRestTime.setVisibility(View.VISIBLE);
                    rlBtnView.setVisibility(View.VISIBLE);
                    btnLeft.setVisibility(View.GONE);

                    // Status 0 uses only the right-hand button, for paying.
                    btnRight.setVisibility(View.VISIBLE);
                    btnRight.setText("去支付");
                    btnRight.setOnClickListener(view -> {
                        if (onItemBtnClickListener != null) {
                            // The rest-time view's hashCode identifies this row to the listener,
                            // passed along with the order number and amount needed for payment. A
                            // null listener makes the tap do nothing.
                            onItemBtnClickListener.onPayClick(tvRestTime.hashCode(), orderItem.getOrderNo(), orderItem.getTotalAmount());
                        }
                    });
                    break;
                // Status 20 shows only the confirm-receipt button. Status 21 below adds the
                // logistics button on the left.
                case 20:
                    rlBtnView.setVisibility(View.VISIBLE);
                    btnLeft.setVisibility(View.GONE);
                    btnRight.setVisibility(View.VISIBLE);
                    btnRight.setText("确认收货");
                    btnRight.setOnClickListener(view -> {
                        if (onItemBtnClickListener != null) {
                            onItemBtnClickListener.onConfirmClick(orderItem.getOrderNo());
                        }
                    });
                    break;
                case 21: // 运输中
                    rlBtnView.setVisibility(View.VISIBLE);
                    btnLeft.setVisibility(View.VISIBLE);
                    btnRight.setVisibility(View.VISIBLE);

                    btnLeft.setText("查看物流");
                    btnRight.setText("确认收货");

                    // Logistics opens here with the order number instead of going through the
                    // listener, so the adapter takes no part in it.
                    btnLeft.setOnClickListener(view -> {
                        Bundle data = new Bundle();
                        data.putString("orderNo", orderItem.getOrderNo());

                        UIHelper.openSqbTransInfo(context, data);
                    });

                    btnRight.setOnClickListener(view -> {
                        if (onItemBtnClickListener != null) {
                            onItemBtnClickListener.onConfirmClick(orderItem.getOrderNo());
                        }
                    });
                    break;
                default:
                    break;
            }
        }


    }
}
