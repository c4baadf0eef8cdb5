/*
 * Exposes the views of one counted item on the mine page: icon, label, Fresco image, remark, main
 * layout and a wait-pay number. Nothing is bound here; the caller fills whichever views it needs.
 */
package com.lorridor.viewholder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;

/**
 * 我的-计数
 */

public class MineBlockItemViewHolder extends BaseViewHolder {
    public ImageView imageView;
    public TextView textView;
    public SimpleDraweeView draweeImage;
    public TextView remarkView;
    public LinearLayout mainLayout;
    public TextView waitPayNumberView;

    public MineBlockItemViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.vh_new_mine_item);
        imageView = (ImageView) itemView.findViewById(R.id.iv_image);
        textView = (TextView) itemView.findViewById(R.id.tv_text);
        draweeImage = (SimpleDraweeView) itemView.findViewById(R.id.sdv_image);
        remarkView = (TextView) itemView.findViewById(R.id.tv_remark);
        mainLayout = (LinearLayout) itemView.findViewById(R.id.ll_main);
        // Each lookup casts the result of findViewById. An id missing from vh_new_mine_item leaves
        // its field null, and a view of another class throws ClassCastException.
        waitPayNumberView = (TextView) itemView.findViewById(R.id.tv_wait_pay_number);
    }
}
