/*
 * Inflates the hot menu item layout and exposes its title text and Fresco image view as public
 * fields for the caller to fill.
 */
package com.lorridor.viewholder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;

public class HotMenuViewHolder extends BaseViewHolder {
    public TextView titleView;
    public SimpleDraweeView image;

    public HotMenuViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.vh_hot_menu);
        // The casts are unchecked: an absent id leaves the field null.
        titleView = (TextView) itemView.findViewById(R.id.tv_title);
        image = (SimpleDraweeView) itemView.findViewById(R.id.sdv);
    }

    public void bindData() {
    }
}
