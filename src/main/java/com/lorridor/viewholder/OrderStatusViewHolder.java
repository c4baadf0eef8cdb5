/*
 * Shows a row of four order-status tabs and highlights one of them. The tab is chosen from outside
 * through refreshTabs or selectTab, or by a tap that onClick forwards to selectTab. Each highlight
 * call first paints all four labels text_color_10 and then paints one label colorPrimary. A known
 * code therefore lights exactly one tab, and an unknown code lights none. The chosen code is also
 * kept as text in currentStatus.
 */
package com.lorridor.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;

public class OrderStatusViewHolder extends BaseViewHolder {

    /**
     * Status codes for the four tabs; 2 is not among them, so passing 2 leaves every tab in the
     * plain colour.
     */
    public static final int STATUS_ALL = 0;
    public static final int STATUS_PAID = 1;
    public static final int STATUS_SETTLED = 3;
    public static final int STATUS_INVALID = 4;
    @BindView(R.id.tv_all_order)
    TextView tvAllOrder;
    @BindView(R.id.tv_paid)
    TextView tvPaid;
    @BindView(R.id.tv_settled)
    TextView tvSettled;
    @BindView(R.id.tv_invalid)
    TextView tvInvalid;

    /**
     * Text form of the last selected code; it starts at "0" to match the All tab, and each
     * highlight branch writes the digit of its constant.
     */
    private String currentStatus = "0";

    public OrderStatusViewHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup, R.layout.layout_order_status);
        ButterKnife.bind(this, itemView);
    }

    /**
     * All tabs are reset before highlighting so the previous choice does not stay lit. Example:
     * refreshTabs(3) colours tvSettled and sets currentStatus to "3", while refreshTabs(7) matches
     * no case and leaves every tab plain with currentStatus unchanged.
     */
    public void refreshTabs(int order_status) {
        tvAllOrder.setTextColor(context.getResources().getColor(R.color.text_color_10));
        tvPaid.setTextColor(context.getResources().getColor(R.color.text_color_10));
        tvSettled.setTextColor(context.getResources().getColor(R.color.text_color_10));
        tvInvalid.setTextColor(context.getResources().getColor(R.color.text_color_10));
        switch (order_status) {
            case STATUS_ALL:
                tvAllOrder.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                currentStatus = "0";
                break;
            case STATUS_PAID:
                tvPaid.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                currentStatus = "1";
                break;
            case STATUS_SETTLED:
                tvSettled.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                currentStatus = "3";
                break;
            case STATUS_INVALID:
                tvInvalid.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                currentStatus = "4";
                break;
        }
    }

    /**
     * Maps the tapped view's id to its status constant; these four ids match the views that the
     * binding class gives click listeners.
     */
    @OnClick({R.id.tv_all_order, R.id.tv_paid, R.id.tv_settled, R.id.tv_invalid})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_all_order:
                selectTab(STATUS_ALL);
                break;
            case R.id.tv_paid:
                selectTab(STATUS_PAID);
                break;
            case R.id.tv_settled:
                selectTab(STATUS_SETTLED);
                break;
            case R.id.tv_invalid:
                selectTab(STATUS_INVALID);
                break;
        }
    }

    /**
     * Follows the same reset-then-highlight steps as refreshTabs. All labels go plain first, then
     * the tab for type gets colorPrimary and currentStatus takes its digit. An unknown type leaves
     * every tab plain.
     */
    public void selectTab(int type) {
        tvAllOrder.setTextColor(context.getResources().getColor(R.color.text_color_10));
        tvPaid.setTextColor(context.getResources().getColor(R.color.text_color_10));
        tvSettled.setTextColor(context.getResources().getColor(R.color.text_color_10));
        tvInvalid.setTextColor(context.getResources().getColor(R.color.text_color_10));
        switch (type) {
            case STATUS_ALL:
                tvAllOrder.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                currentStatus = "0";
                break;
            case STATUS_PAID:
                tvPaid.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                currentStatus = "1";
                break;
            case STATUS_SETTLED:
                tvSettled.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                currentStatus = "3";
                break;
            case STATUS_INVALID:
                tvInvalid.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                currentStatus = "4";
                break;
        }
    }
}
