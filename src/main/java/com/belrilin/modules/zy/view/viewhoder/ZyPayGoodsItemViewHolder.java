/*
 * Inflates zy_pay_vh_goods_item in the constructor and keeps its five views. bindGoodItem then
 * fills them from a CartGoodItemEntity each time the row is shown, with no further lookups.
 */
package com.belrilin.modules.zy.view.viewhoder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrilin.modules.zy.entity.CartGoodItemEntity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.common.utils.FrescoUtils;

/**
 * One goods row of the cart checkout: image, title, spec, price and count.
 */
public class ZyPayGoodsItemViewHolder extends BaseViewHolder {

    private SimpleDraweeView sdvImage;
    private TextView tvTitle;
    private TextView tvSpec;
    private TextView tvPrice;
    private TextView tvNum;

    public ZyPayGoodsItemViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.zy_pay_vh_goods_item);
        sdvImage = itemView.findViewById(R.id.sdv_image);
        tvTitle = itemView.findViewById(R.id.tv_title);
        tvSpec = itemView.findViewById(R.id.tv_spec);
        tvPrice = itemView.findViewById(R.id.tv_price);
        tvNum = itemView.findViewById(R.id.tv_num);
    }

    public void bindGoodItem(CartGoodItemEntity item) {
        // A null item returns without touching the views, so a recycled row keeps the image and
        // text of its previous bind.
        if (item != null) {
            FrescoUtils.loadImage(sdvImage, item.getCoverImage());
            tvTitle.setText(item.getTitle());
            tvSpec.setText(item.getSpec());
            // Price and count go into the rmb_num and num_whit_x resource format strings through
            // the context that BaseViewHolder keeps, so those resources decide how the numbers
            // look.
            tvPrice.setText(String.format(context.getString(R.string.rmb_num), item.getPrice()));
            tvNum.setText(String.format(context.getString(R.string.num_whit_x), item.getNum()));
        }
    }
}
