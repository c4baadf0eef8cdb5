/*
 * Holds one goods tab row from tab_goods_item: a title text view and a LinearLayout container.
 * Callers fill both through the public fields, since the holder does no binding of its own.
 */
package com.lorridor.viewholder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;

public class TabGoodsViewHolder extends BaseViewHolder{
    public LinearLayout llContent;
    public TextView topTitle;


    public TabGoodsViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.tab_goods_item);
        llContent = (LinearLayout)itemView.findViewById(R.id.ll_content);
        topTitle = (TextView)itemView.findViewById(R.id.top_title);
    }
}
