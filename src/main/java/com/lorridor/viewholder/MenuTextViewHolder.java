/*
 * Inflates one menu item, with its text, Fresco image and item LinearLayout all public, so the
 * caller sets content and clicks itself.
 */
package com.lorridor.viewholder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;

public class MenuTextViewHolder extends BaseViewHolder {
    public TextView menuText;
    public SimpleDraweeView image;
    public LinearLayout itemLayout;
    public MenuTextViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.vh_item_menu);
        menuText = (TextView) itemView.findViewById(R.id.tv_menu);
        image = (SimpleDraweeView) itemView.findViewById(R.id.sdv);
        // findViewById returns null for an absent id, and the cast then leaves the field null.
        itemLayout = (LinearLayout) itemView.findViewById(R.id.ll_item);
    }
}
