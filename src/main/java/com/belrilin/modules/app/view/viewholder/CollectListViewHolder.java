/*
 * Holds the views of one collected-item row: the constructor looks each view up once by id, so
 * binding code elsewhere can set text, images and visibility straight through the public fields
 * without searching the view tree again on every bind.
 */
package com.belrilin.modules.app.view.viewholder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.ui.widget.FlowDoubleTextView;

public class CollectListViewHolder extends BaseViewHolder {
    public ImageView stateImage;
    public FlowDoubleTextView titleText;
    public TextView rmbText;
    public TextView priceText;
    public TextView originalPriceText;
    public SimpleDraweeView coverImage;
    public LinearLayout contentLayout;
    public TextView returnMoneyText;
    public TextView shopNameText;
    public TextView couponPriceText;
    public TextView findSimilarText;
    public LinearLayout returnMoneyLayout;
    public TextView alwaysStealText;

    /**
     * Every lookup runs once per holder, in declaration order, right after the base constructor
     * has produced itemView from the collect-list layout.
     */
    public CollectListViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.hs_vh_collect_list);
        // Generic findViewById infers each field's type, so a view of another class under that id
        // fails here with a ClassCastException, while a missing id just leaves the field null.
        stateImage = itemView.findViewById(R.id.img_state);
        titleText = itemView.findViewById(R.id.tv_title);
        rmbText = itemView.findViewById(R.id.tv_rmb);
        priceText = itemView.findViewById(R.id.tv_price);
        originalPriceText = itemView.findViewById(R.id.tv_original_price);
        coverImage = itemView.findViewById(R.id.img_cover);
        contentLayout = itemView.findViewById(R.id.ll_content);
        returnMoneyText = itemView.findViewById(R.id.tv_return_money);
        shopNameText = itemView.findViewById(R.id.tv_shop_name);
        couponPriceText = itemView.findViewById(R.id.tv_coupon_price);
        findSimilarText = itemView.findViewById(R.id.tv_find_similar);
        returnMoneyLayout = itemView.findViewById(R.id.ll_return_money);
        alwaysStealText = itemView.findViewById(R.id.tv_always_steal);
    }
}
