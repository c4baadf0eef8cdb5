/*
 * Shows one ranked goods entry with its image, title, prices, fee and sales count, and opens item
 * detail when the row is tapped. ButterKnife fills the annotated fields in the constructor.
 * bindEntity then writes a TopListItemEntity into them and hides the description when the entity
 * has no activity name.
 */
package com.belrilin.modules.zy.view.viewhoder;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrilin.modules.zy.entity.TopListItemEntity;
import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.ui.widget.RmbLayout;
import com.lorridor.utils.UIHelper;

public class ZyTopListViewHolder extends BaseViewHolder {

    @BindView(R.id.sdv_image)
    SimpleDraweeView sdvImage;
    @BindView(R.id.sdv_tag)
    public ImageView sdvTag;
    @BindView(R.id.tv_sale_num)
    TextView tvSaleNum;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_fee)
    TextView tvFee;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_origin)
    TextView tvOrigin;
    @BindView(R.id.tv_amount)
    RmbLayout tvAmount;
    @BindView(R.id.tv_buy)
    TextView tvBuy;

    public ZyTopListViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.zy_vh_top_list_item);
        ButterKnife.bind(this, itemView);
    }

    public void bindEntity(final TopListItemEntity entity) {
        // A null entity returns before any view is touched, so the row keeps whatever it last
        // showed.
        if (entity == null) return;
        tvTitle.setText(entity.getTitle());
        FrescoUtils.loadImage(sdvImage, entity.getImage());
        if (TextUtils.isEmpty(entity.getActivityName())) {
            tvDesc.setVisibility(View.GONE);
        } else {
            tvDesc.setVisibility(View.VISIBLE);
            tvDesc.setText(entity.getActivityName());
        }
        tvAmount.setNumText(entity.getPrice());
        // Each String.format fills a resource format string with the entity's raw value. Fee,
        // original price and sale count are shown as given, and empty values are formatted as they
        // are.
        tvFee.setText(String.format(context.getString(R.string.fee_back_rmb), entity.getFee()));
        tvOrigin.setText(String.format(context.getString(R.string.rmb_num), entity.getOriginPrice()));
        // Set on every bind because the view may have been recycled. The strike flag is added to
        // the paint's existing flags.
        tvOrigin.getPaint().setFlags(tvOrigin.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tvSaleNum.setText(String.format(context.getString(R.string.hot_sale_num_str), entity.getSaleNum()));

        itemView.setOnClickListener(view -> {
            // The bundle is built at tap time from the captured entity and carries the same
            // activity and goods ids that the search row uses.
            Bundle bundle = new Bundle();
            bundle.putString("activity_id", entity.getActivityId());
            bundle.putString("goods_id", entity.getGoodsId());
            UIHelper.openSqbItemDetail(context, bundle);
        });
    }
}
