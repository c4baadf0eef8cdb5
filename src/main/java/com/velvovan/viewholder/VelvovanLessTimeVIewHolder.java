/*
 * Holds the logo, time text and main layout of one entry in the velvovan_vh_less_time layout as
 * public fields, found with findViewById so callers fill them directly.
 */
package com.velvovan.viewholder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;

public class VelvovanLessTimeVIewHolder extends BaseViewHolder {

    public SimpleDraweeView logoView;
    public TextView timeView;
    public LinearLayout mainLayout;

    public VelvovanLessTimeVIewHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup, R.layout.velvovan_vh_less_time);

        logoView = itemView.findViewById(R.id.iv_logo);
        timeView = itemView.findViewById(R.id.tv_less_time);
        mainLayout = itemView.findViewById(R.id.ll_main);

    }
}
