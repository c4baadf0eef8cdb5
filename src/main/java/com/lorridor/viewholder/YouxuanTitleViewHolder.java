/*
 * Holds the date header row inflated from vh_youxuan_date and exposes its time text and a second
 * view as public fields. Both fields are bound in the constructor, right after the base class
 * inflates the layout.
 */
package com.lorridor.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;

public class YouxuanTitleViewHolder extends BaseViewHolder {

    @BindView(R.id.tv_time)
    public TextView tvUpdateTime;
    @BindView(R.id.insert_view)
    public View insertView;

    public YouxuanTitleViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.vh_youxuan_date);
        ButterKnife.bind(this, this.itemView);
    }

}
