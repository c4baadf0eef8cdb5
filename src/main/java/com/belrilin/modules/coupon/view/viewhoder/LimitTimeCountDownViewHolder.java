/*
 * Holds a countdown row's hour, minute and second text views plus a "more" text view. They are
 * found once in the constructor and exposed as public fields for the caller to fill and update.
 */
package com.belrilin.modules.coupon.view.viewhoder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;

public class LimitTimeCountDownViewHolder extends BaseViewHolder {

    public TextView hourView;
    public TextView minView;
    public TextView secView;
    public TextView moreView;

    public LimitTimeCountDownViewHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup, R.layout.coupon_vh_limit_time_count_down);
        hourView = itemView.findViewById(R.id.tv_hour);
        minView = itemView.findViewById(R.id.tv_min);
        secView = itemView.findViewById(R.id.tv_sec);
        moreView = itemView.findViewById(R.id.tv_more);
    }

}
