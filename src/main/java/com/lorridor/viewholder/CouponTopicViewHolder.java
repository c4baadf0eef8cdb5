/*
 * Holds the title text view and image view of a topic row inflated from
 * recycler_item_coupon_topic. Callers fill their contents through the public fields.
 */
package com.lorridor.viewholder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;

public class CouponTopicViewHolder extends BaseViewHolder {
    public TextView titleView;
    public SimpleDraweeView imageView;

    public CouponTopicViewHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup, R.layout.recycler_item_coupon_topic);
        titleView = itemView.findViewById(R.id.tv_title);
        imageView = itemView.findViewById(R.id.iv_image);
    }
}
