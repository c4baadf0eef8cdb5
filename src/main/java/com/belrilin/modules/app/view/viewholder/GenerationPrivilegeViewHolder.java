/*
 * Holds the title, subtitle, image and main layout of one privilege row, each found once by id
 * right after the layout is inflated, so binding code can use the public fields directly.
 */
package com.belrilin.modules.app.view.viewholder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;

public class GenerationPrivilegeViewHolder extends BaseViewHolder {
    public TextView titleText;
    public SimpleDraweeView imageView;
    public TextView subtitleText;
    public LinearLayout mainLayout;

    /**
     * A missing id leaves its field null rather than failing here.
     */
    public GenerationPrivilegeViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.vh_generation_privilege_item);
        titleText = itemView.findViewById(R.id.tv_title);
        imageView = itemView.findViewById(R.id.sdv_image);
        subtitleText = itemView.findViewById(R.id.tv_subtitle);
        mainLayout = itemView.findViewById(R.id.ll_main);
    }
}
