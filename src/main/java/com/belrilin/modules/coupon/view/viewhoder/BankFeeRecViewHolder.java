/*
 * View holder for one bank-fee record row with settle time, title, amount and remark views. The
 * fields are filled by ButterKnife in the constructor, and bindData copies the record's values
 * into them.
 */
package com.belrilin.modules.coupon.view.viewhoder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrilin.modules.coupon.entity.BankFeeRecordEntity;
import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;

public class BankFeeRecViewHolder extends BaseViewHolder {
    @BindView(R.id.tv_settled_time)
    TextView tvSettledTime;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_remark)
    TextView tvRemark;

    public BankFeeRecViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.hs_vh_bank_fee_rec);
        // Must run after super has inflated itemView, since binding looks the annotated ids up
        // inside it.
        ButterKnife.bind(this, itemView);
    }

    /**
     * A null record leaves every view unchanged, so a recycled holder keeps the previous row's
     * text. tvRemark is not written here.
     */
    public void bindData(BankFeeRecordEntity bankFeeRecordEntity) {
        if (bankFeeRecordEntity != null) {
            // The settle time is substituted into the hs_str_order_over format string.
            tvSettledTime.setText(String.format(context.getString(R.string.hs_str_order_over), bankFeeRecordEntity.getSettleTime()));
            tvTitle.setText(bankFeeRecordEntity.getTitle());
            tvNum.setText(bankFeeRecordEntity.getNum());
        }
    }
}
