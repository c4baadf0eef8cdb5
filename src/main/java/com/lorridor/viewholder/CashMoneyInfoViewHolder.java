/*
 * Shows the cash and no-cash amount strings in two text views that always share one text size.
 */
package com.lorridor.viewholder;

import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;

public class CashMoneyInfoViewHolder extends BaseViewHolder {
    @BindView(R.id.tv_cash_num)
    TextView tvCashNum;

    @BindView(R.id.tv_no_cash_num)
    TextView tvNoCashNum;

    public CashMoneyInfoViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.vh_cash_money_info);
        ButterKnife.bind(this, itemView);
    }


    /**
     * If either string is longer than five characters, both drop to 20sp; otherwise both use 32sp.
     * For example, "12345.6" (7 chars) with "0.00" gives 20sp for both. A null argument throws.
     */
    public void bindNumbers(String cash, String noCash) {
        if (cash.length() > 5 || noCash.length() > 5){
            tvCashNum.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
            tvNoCashNum.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
        }else {
            tvCashNum.setTextSize(TypedValue.COMPLEX_UNIT_SP,32);
            tvNoCashNum.setTextSize(TypedValue.COMPLEX_UNIT_SP,32);
        }
        tvCashNum.setText(cash);
        tvNoCashNum.setText(noCash);
    }
}
