/*
 * Fills one payment-record row from a RecordItemBean. Title and time are shown as given, and a
 * balance line appears only when the record carries one. The amount gets a sign and colour chosen
 * from the status. A null record leaves the row unchanged.
 */
package com.lorridor.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.bean.cloud.RecordItemBean;

public class PayRecordViewHolder extends BaseViewHolder {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_battle)
    TextView tvBattle;

    public PayRecordViewHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup, R.layout.vh_pay_record);
        ButterKnife.bind(this, itemView);
    }

    public void setData(RecordItemBean record) {
        if (record != null) {
            tvTitle.setText(record.getTitle());
            tvTime.setText(record.getTime());
            // An empty balance writes an empty string rather than skipping the view, so a reused
            // row does not keep the previous record's balance.
            if (TextUtils.isEmpty(record.getBattle())) {
                tvBattle.setText("");
            } else {
                tvBattle.setText("余额：" + record.getBattle());
            }
            // Status 1 shows the amount with a minus sign in text_color_10, and every other status
            // shows a plus sign in color_FCAC22. Example: status 1 with num 5 gives "-5", and
            // status 0 with num 5 gives "+5".
            if (record.getStatus() == 1) {
                tvNum.setText("-" + record.getNum());
                tvNum.setTextColor(context.getResources().getColor(R.color.text_color_10));
            } else {
                tvNum.setText("+" + record.getNum());
                tvNum.setTextColor(context.getResources().getColor(R.color.color_FCAC22));
            }
        }
    }
}
