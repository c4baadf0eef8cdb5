/*
 * View holder for one bank payment record showing year, month, amount and a colored status.
 * bindData resets visibility and the click listener on each call, because holders are recycled. It
 * then picks the status text and color from the record's status code. Only a failed record shows
 * the detail icon and gets a click that routes to the cash result page with a bundle built from
 * the record and the card overview. Unknown status codes hide the whole row.
 */
package com.belrilin.modules.coupon.view.viewhoder;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrilin.modules.coupon.entity.BankCardOverviewEntity;
import com.belrilin.modules.coupon.entity.BankPayRecordEntity;
import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.utils.UIHelper;

public class BankPayRecViewHolder extends BaseViewHolder {

    /**
     * Status codes compared against getStatus() in bindData. Any other value hides the row.
     */
    private static final int STATUS_PENDING = 1;
    private static final int STATUS_FAILED = 2;
    private static final int STATUS_SUCCESS = 3;

    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.iv_detail)
    ImageView ivDetail;

    public BankPayRecViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.hs_vh_bank_pay_rec);
        ButterKnife.bind(this, itemView);
    }

    /**
     * cardOverviewEntity may be null; it is only read inside the failed-status click handler.
     */
    public void bindData(BankPayRecordEntity bankPayRecordEntity, BankCardOverviewEntity cardOverviewEntity) {
        if (bankPayRecordEntity != null) {
            tvYear.setText(bankPayRecordEntity.getYear());
            tvMonth.setText(bankPayRecordEntity.getMonth());
            tvNum.setText(bankPayRecordEntity.getNum());
            // Reset before the switch so a recycled holder that last showed a failed record does
            // not keep its icon or click handler. Without this, a pending or successful row could
            // still open the result page.
            ivDetail.setVisibility(View.GONE);
            itemView.setOnClickListener(null);
            // Undoes a GONE that the default branch may have set on an earlier bind.
            itemView.setVisibility(View.VISIBLE);
            switch (bankPayRecordEntity.getStatus()) {
                case STATUS_PENDING:
                    tvStatus.setTextColor(context.getResources().getColor(R.color.color_EF9C00));
                    tvStatus.setText(context.getString(R.string.hs_str_daidakuan));
                    break;
                case STATUS_FAILED:
                    tvStatus.setTextColor(context.getResources().getColor(R.color.color_FF0000));
                    tvStatus.setText(context.getString(R.string.hs_str_dakuan_fail));
                    ivDetail.setVisibility(View.VISIBLE);
                    // The listener reads the record and overview when clicked, not when bound,
                    // using the objects captured at this bind.
                    itemView.setOnClickListener(view -> {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("bundle_is_success", false);
                        // With an account, its user name and account are passed on. Without one,
                        // both keys get empty strings, and the overview's error message is added
                        // only when the overview itself is non-null.
                        if (cardOverviewEntity != null && cardOverviewEntity.getAccount() != null) {
                            bundle.putString("bundle_ali_name", cardOverviewEntity.getAccount().getUserName());
                            bundle.putString("bundle_alipay_account", cardOverviewEntity.getAccount().getAliPay());
                        } else {
                            bundle.putString("bundle_ali_name", "");
                            bundle.putString("bundle_alipay_account", "");
                            if (cardOverviewEntity != null) {
                                bundle.putString("bundle_ali_error_msg", cardOverviewEntity.getErrorMsg());
                            }
                        }
                        bundle.putString("bundle_cash_num", bankPayRecordEntity.getNum());
                        // bundle_is_success is false and bundle_cash_type is 1 for every record
                        // routed from here.
                        bundle.putInt("bundle_cash_type", 1);
                        bundle.putString("bundle_cash_refuse", bankPayRecordEntity.getFailReason());
                        UIHelper.routeWithBundle(context, "xsj://cash_result", bundle);
                    });
                    break;
                case STATUS_SUCCESS:
                    tvStatus.setTextColor(context.getResources().getColor(R.color.color_03A524));
                    tvStatus.setText(context.getString(R.string.hs_str_yidaozhang));
                    break;
                default:
                    // Any status other than 1, 2 or 3 hides the row. The texts set above stay in
                    // the views.
                    itemView.setVisibility(View.GONE);
            }
        }
    }
}
