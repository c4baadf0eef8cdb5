/*
 * Shows one income total with its caption on an overview card. bindTotal uses the index to pick
 * which OverViewTotalBean value to show. Indexes 1 to 3 format total_eff with a period label and
 * show the today, month or last-month value. Index 4 uses pre_total_eff with the last-month
 * settled value. ButterKnife injects the views in the constructor.
 */
package com.lorridor.viewholder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.base.OverViewTotalBean;

public class FxOverviewTopViewHolder extends BaseViewHolder {
    @BindView(R.id.tv_today_income)
    TextView tvIncome;
    @BindView(R.id.rl_pre_month)
    RelativeLayout rlPreMonth;
    @BindView(R.id.tv_today_income_pre)
    TextView tvIncomePre;
    @BindView(R.id.tl_curl_month)
    RelativeLayout rlCurMonth;
    @BindView(R.id.tv_income_tip)
    TextView tvIncomeTip;
    @BindView(R.id.tv_income_tip_pre)
    TextView tvIncomeTipPre;

    public FxOverviewTopViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.fx_vh_overview_count);
        ButterKnife.bind(this, itemView);
    }

    /**
     * A null bean or any index outside 1 to 4 leaves both text views unchanged. For example, index
     * 2 puts total_eff formatted with "本月" into tvIncomeTip and getMonth() into tvIncome.
     */
    public void bindTotal(OverViewTotalBean overViewTotalBean, int index){
        if (overViewTotalBean != null) {
            //            1:今日, 2:本月，3：上月， 4:已结算
            if (index == 1){
                tvIncomeTip.setText(String.format(context.getString(R.string.total_eff), "今日"));
                tvIncome.setText(overViewTotalBean.getToday());
            }else if (index == 2){
                tvIncomeTip.setText(String.format(context.getString(R.string.total_eff), "本月"));
                tvIncome.setText(overViewTotalBean.getMonth());
            }else if (index == 3){
                tvIncomeTip.setText(String.format(context.getString(R.string.total_eff), "上月"));
                tvIncome.setText(overViewTotalBean.getLastMonth());
            }else if (index == 4){
                tvIncomeTip.setText(context.getString(R.string.pre_total_eff));
                tvIncome.setText(overViewTotalBean.getLastMonthSettle());
            }
        }
    }
}
