/*
 * Holds the time label and divider of one history time header row from item_coupon_history_time.
 */
package com.lorridor.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;

public class CouponHistoryTimeViewHolder extends BaseViewHolder {

    public TextView historyTime;
    public View divider;

    public CouponHistoryTimeViewHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup, R.layout.item_coupon_history_time);
        // Both views are public, so callers set the time text and show or hide the divider
        // directly.
        historyTime = itemView.findViewById(R.id.tv_feed_history_time);
        divider = itemView.findViewById(R.id.line);
    }
}
