/*
 * Renders one account-entry row. bind copies an entity's title, amount, subtitle and bill time
 * into the row's text views. It then passes the status code to updateStatus, which chooses the
 * status label and the colors of both the amount and the status views. ButterKnife injects the
 * views in the constructor, so bind works only on a constructed holder. A null entity leaves the
 * row untouched, which keeps whatever an earlier bind wrote on a reused holder.
 */
package com.belrilin.modules.app.view.viewholder.nrw;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrilin.modules.app.entity.nrw.AccountEntryItemEntity;
import com.belrilin.ui.DemiTextView;
import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;

public class AccountEntryViewHolder extends BaseViewHolder {
    /**
     * 即将入账
     */
    public static final int STATUS_PENDING = 1;
    /**
     * 已入账
     */
    public static final int STATUS_CREDITED = 2;
    /**
     * 已退还
     */
    public static final int STATUS_REFUNDED = 3;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_fee)
    TextView tvFee;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_amount)
    DemiTextView tvAmount;
    @BindView(R.id.tv_status)
    TextView tvStatus;

    public AccountEntryViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.nrw_vh_account_entry);
        ButterKnife.bind(this, itemView);
    }

    public void bind(AccountEntryItemEntity entity) {
        // Skipping a null entity means a recycled row keeps the previous entity's text and colors
        // instead of being cleared.
        if (entity != null) {
            tvTitle.setText(entity.getTitle());
            tvAmount.setText(entity.getAmount());
            tvFee.setText(entity.getSubtitle());
            tvTime.setText(entity.getBillTime());
            updateStatus(entity.getStatus());
        }
    }

    /**
     * A status that matches no case falls to default, which gives an empty label with both views
     * in color_141414. For example, status 2 gives "已入账" with a color_00D22B label while the
     * amount stays color_141414. Only status 3 changes the amount color as well.
     */
    private void updateStatus(int status) {
        String text = "";
        int aColor = R.color.color_141414;
        int color = R.color.color_141414;
        switch (status) {
            case STATUS_PENDING:
                text = "即将入账";
                color = R.color.color_FF0000;
                break;
            case STATUS_CREDITED:
                text = "已入账";
                color = R.color.color_00D22B;
                break;
            case STATUS_REFUNDED:
                text = "已退还";
                aColor = R.color.color_BEBEBE;
                color = R.color.color_BEBEBE;
                break;
            default:
                break;
        }
        // aColor and color hold resource ids, not colors, so they are resolved through
        // ContextCompat before setTextColor.
        tvAmount.setTextColor(ContextCompat.getColor(context, aColor));
        tvStatus.setTextColor(ContextCompat.getColor(context, color));
        tvStatus.setText(text);
    }
}
