/*
 * Fills one order-summary row with the order number and two amounts, each formatted through the
 * rmb_num string. A flag picks which of two caption pairs labels those amounts. The five TextViews
 * are attached by ButterKnife.bind in the constructor, so setInfo works only after construction
 * has finished.
 */
package com.lorridor.viewholder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;

public class OrderNumInfoViewHolder extends BaseViewHolder {
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.tv_pre_price)
    TextView tvPrePrice;
    @BindView(R.id.tv_pay_money_tip)
    TextView tvPayMoneyTip;
    @BindView(R.id.tv_pre_price_tip)
    TextView tvPrePriceTip;

    public OrderNumInfoViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.vh_order_num_info);
        ButterKnife.bind(this, itemView);
    }

    /**
     * isTff chooses only the caption pair; the order number and both amounts are written the same
     * way in either branch.
     */
    public void setInfo(long orderNum, String payMoney, String prePrice, boolean isTff) {
        if (isTff) {
            tvPayMoneyTip.setText(context.getString(R.string.weiquan_back_amount));
            tvPrePriceTip.setText(context.getString(R.string.weiquan_should_back_amount));
        } else {
            tvPayMoneyTip.setText(context.getString(R.string.pay_money_num));
            tvPrePriceTip.setText(context.getString(R.string.effect_prediction));
        }
        // Concatenating with an empty string turns the long into its decimal text, e.g. 1024
        // becomes "1024".
        tvOrderNum.setText(orderNum + "");
        // payMoney and prePrice go into the rmb_num format as given, so any rounding or digit
        // formatting has to happen before the call.
        tvPayMoney.setText(String.format(context.getString(R.string.rmb_num), payMoney));
        tvPrePrice.setText(String.format(context.getString(R.string.rmb_num), prePrice));
    }
}
