/*
 * Shows one TopCashListItemEntity row with its title, amount, formatted time, an optional status
 * label and an optional pay button. Views are injected by ButterKnife.bind in the constructor,
 * which relies on TopCashItemViewHolder_ViewBinding. A tap on the row opens the item's link. A tap
 * on the pay button posts a TopPayEvent on the default EventBus.
 */
package com.belrilin.modules.fx.view.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrilin.modules.fx.entity.TopCashListItemEntity;
import com.belrilin.modules.fx.entity.event.TopPayEvent;
import com.belrilin.ui.DemiTextView;
import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.common.utils.TimeUtils;
import com.lorridor.utils.UIHelper;

import org.greenrobot.eventbus.EventBus;

public class TopCashItemViewHolder extends BaseViewHolder {

    /**
     * These fields stay package-private and unassigned until ButterKnife.bind fills them from
     * itemView.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_amount)
    DemiTextView tvAmount;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_pay)
    TextView tvPay;

    public TopCashItemViewHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup, R.layout.fx_vh_top_cash_item);
        // This has to run after super, because itemView only exists once BaseViewHolder has
        // inflated the layout.
        ButterKnife.bind(this, itemView);
    }

    public void bindItem(TopCashListItemEntity data) {
        if (data != null) {
            tvTitle.setText(data.getTitle());
            tvAmount.setText(data.getAmount());
            // The timestamp is in seconds and is scaled to milliseconds; 1000L forces long
            // arithmetic, so 1500000000 becomes 1500000000000 without int overflow.
            tvTime.setText(TimeUtils.formatDate(data.getTimeStamp() * 1000L));
            // The label shows only for status 0 with a non-empty name. Status 1 hides it and shows
            // the pay button; any other status hides both.
            if (!TextUtils.isEmpty(data.getStatusName()) && data.getStatus() == 0) {
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setText(data.getStatusName());
                if (!TextUtils.isEmpty(data.getStatusColor())) {
                    // When the color string is empty, the previous color stays. A string that
                    // Color.parseColor cannot read throws IllegalArgumentException.
                    tvStatus.setTextColor(Color.parseColor(data.getStatusColor()));
                }
            } else {
                tvStatus.setVisibility(View.GONE);
            }

            // The listener is replaced on every bind, so a recycled row always routes to the link
            // of its current item.
            itemView.setOnClickListener(v -> UIHelper.routeAny(context, data.getLink()));
            if (data.getStatus() == 1) {
                tvPay.setVisibility(View.VISIBLE);
                // The payment itself is left to whatever subscribes to TopPayEvent; this row only
                // reports the item id.
                tvPay.setOnClickListener(v -> EventBus.getDefault().post(new TopPayEvent(data.getId())));
            } else {
                tvPay.setVisibility(View.GONE);
            }
        }
    }
}
