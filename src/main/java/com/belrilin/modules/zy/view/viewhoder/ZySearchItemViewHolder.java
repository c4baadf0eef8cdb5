/*
 * Shows one goods result in a search list. ButterKnife fills the annotated view fields from the
 * row in the constructor, and bindItem then copies an ItemBean into those views each time the row
 * is used. Every optional label is switched between VISIBLE and GONE on every bind, and the click
 * listener is replaced every time, so a recycled row keeps nothing from the item it showed before.
 * A tap opens item detail with the item's activity and goods ids.
 */
package com.belrilin.modules.zy.view.viewhoder;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrilin.ui.DemiTextView;
import com.velvovan.bean.ItemBean;
import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.ui.widget.FlowSingleTextView;
import com.lorridor.utils.UIHelper;

public class ZySearchItemViewHolder extends BaseViewHolder {

    @BindView(R.id.sdv_image)
    SimpleDraweeView sdvImage;
    @BindView(R.id.sdv_status_tag)
    SimpleDraweeView sdvStatusTag;
    @BindView(R.id.iv_sale_empty)
    ImageView ivSaleEmpty;
    @BindView(R.id.tv_title)
    FlowSingleTextView tvTitle;
    @BindView(R.id.rmb_desc)
    TextView rmbDesc;
    @BindView(R.id.tv_coupon_price)
    DemiTextView tvCouponPrice;
    @BindView(R.id.ll_title_bot)
    LinearLayout llTitleBot;
    @BindView(R.id.tv_origin_price)
    TextView tvOriginPrice;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_fee)
    TextView tvFee;
    @BindView(R.id.tv_activity_name)
    TextView tvActivityName;

    public ZySearchItemViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.zy_vh_search_goods_item);
        // Assigns every @BindView field from itemView; bindItem depends on this having run,
        // because the fields stay null until then.
        ButterKnife.bind(this, itemView);
    }

    public void bindItem(final ItemBean item) {
        FrescoUtils.loadImage(sdvImage, item.getCoverImage());
        // Built once per bind and captured by the click lambda below, so a tap always opens the
        // ids of the item bound last, not of an item the row showed earlier.
        final Bundle bundle = new Bundle();
        bundle.putString("activity_id", item.getActivityId());
        bundle.putString("goods_id", item.getGoodsId());
        // sale status 1: show the sold-out marker and ignore clicks
        if (item.getSaleStatus() == 1) {
            ivSaleEmpty.setVisibility(View.VISIBLE);
            // This empty listener replaces the detail-opening one that a recycled row may still
            // carry from an earlier on-sale item.
            itemView.setOnClickListener(view -> {
            });
        } else {
            ivSaleEmpty.setVisibility(View.GONE);
            itemView.setOnClickListener(view -> UIHelper.openSqbItemDetail(context, bundle));
        }

        tvCouponPrice.setText(item.getPrice());
        tvTitle.setMaxLine(2);
        tvTitle.setZyText(item.getTitle());
        tvOriginPrice.setText(String.format(context.getString(R.string.product_price), item.getOriginPrice()));
        if (TextUtils.isEmpty(item.getDiscount())) {
            tvDiscount.setVisibility(View.GONE);
        } else {
            tvDiscount.setVisibility(View.VISIBLE);
            tvDiscount.setText(String.format(context.getString(R.string.str_discount), item.getDiscount()));
        }
        if (TextUtils.isEmpty(item.getFee()) && TextUtils.isEmpty(item.getUpFee())) {
            tvFee.setVisibility(View.GONE);
        } else {
            tvFee.setVisibility(View.VISIBLE);
            // Fee wins over up fee, and up fee is used only when fee is empty. For example, fee ""
            // and up fee "3.5" fill the string with "3.5". The label is hidden only when both are
            // empty.
            tvFee.setText(String.format(context.getString(R.string.fee_back_rmb), TextUtils.isEmpty(item.getFee()) ? item.getUpFee() : item.getFee()));
        }
        if (TextUtils.isEmpty(item.getActivityName())) {
            tvActivityName.setVisibility(View.GONE);
        } else {
            tvActivityName.setVisibility(View.VISIBLE);
            tvActivityName.setText(item.getActivityName());
        }
    }
}
