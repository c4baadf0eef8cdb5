/*
 * Shows one withdrawal record: the name, masked account and time, then a status-specific block
 * chosen from the bean's numeric status. A failed record shows the failure block and a link that
 * opens the cash result screen with the record's details. Credited and in-progress records show
 * the amount with a grey or green status label. ButterKnife fills the view fields right after the
 * layout is inflated.
 */
package com.lorridor.viewholder;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.bean.CashDetailBean;
import com.lorridor.utils.UIHelper;

public class CashDetailViewHolder extends BaseViewHolder {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_ali_account)
    TextView tvAliAccount;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_cash_true)
    LinearLayout llCashTrue;

    @BindView(R.id.ll_cash_false)
    LinearLayout llCashFalse;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_show_detail)
    TextView tvShowDetail;

    /**
     * Status codes compared against bean.getStatus(); any other value matches no branch.
     */
    private final int statusInAccount = 8;
    private final int statusCashing = 2;
    private final int statusFailed = 7;


    public CashDetailViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.vh_cash_detail);
        // Must run after super() has inflated itemView, because the annotated fields stay null
        // until binding assigns them.
        ButterKnife.bind(this, itemView);
    }


    /**
     * A null bean, or a status other than 8, 2 or 7, leaves every view as it was, so a recycled
     * row keeps its previous content.
     */
    public void bindDetail(final CashDetailBean bean) {
        if (bean != null) {
            tvName.setText(bean.getName());
            tvAliAccount.setText(bean.getAccountHide());
            tvTime.setText(bean.getTime());
            if (bean.getStatus() == statusFailed) {
                llCashTrue.setVisibility(View.GONE);
                llCashFalse.setVisibility(View.VISIBLE);
                // The bundle carries the full account from getAccount(), not the masked text shown
                // in the row, and marks the result as unsuccessful.
                tvShowDetail.setOnClickListener((View v) -> {

                    Bundle bundle = new Bundle();
                    bundle.putBoolean("bundle_is_success", false);
                    bundle.putString("bundle_ali_name", bean.getName());
                    bundle.putString("bundle_alipay_account", bean.getAccount());
                    bundle.putString("bundle_cash_num", bean.getNum());
                    bundle.putString("bundle_cash_id", bean.getId());
                    bundle.putString("bundle_cash_refuse", bean.getRefusal());
                    UIHelper.routeWithBundle(context, "xsj://cash_result", bundle);

                });
            } else if (bean.getStatus() == statusInAccount) {
                llCashTrue.setVisibility(View.VISIBLE);
                llCashFalse.setVisibility(View.GONE);
                tvStatus.setTextColor(context.getResources().getColor(R.color.color_C7C7C7));
                tvStatus.setText(context.getString(R.string.in_account));
                tvNum.setText(bean.getNum());
            } else if (bean.getStatus() == statusCashing){
                // 提现中
                llCashTrue.setVisibility(View.VISIBLE);
                llCashFalse.setVisibility(View.GONE);
                tvStatus.setTextColor(context.getResources().getColor(R.color.color_00D22B));
                tvStatus.setText(context.getString(R.string.cashing));
                tvNum.setText(bean.getNum());
            }
        }
    }
}
