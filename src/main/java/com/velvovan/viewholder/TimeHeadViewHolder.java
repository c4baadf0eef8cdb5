/*
 * Holds a time header split into day, hour, minute and second text views; the constructor binds
 * them through ButterKnife, and callers set the texts.
 */
package com.velvovan.viewholder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;

public class TimeHeadViewHolder extends BaseViewHolder {

    @BindView(R.id.tv_day)
    public TextView tvDay;
    @BindView(R.id.tv_hour)
    public TextView tvHour;
    @BindView(R.id.tv_min)
    public TextView tvMin;
    @BindView(R.id.tv_sec)
    public TextView tvSec;
    public TimeHeadViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView, R.layout.vh_goods_time_head);
        // Needs itemView from the super call, so it must stay after it.
        ButterKnife.bind(this, itemView);
    }
}
