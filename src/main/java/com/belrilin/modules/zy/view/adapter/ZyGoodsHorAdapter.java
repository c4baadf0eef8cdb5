/*
 * Shows a horizontal list of goods, one card per ItemBean. The adapter keeps a single list
 * reference, reports its size as the row count and hands each position's bean to an
 * ItemViewHolder. That holder's bindItem fills the image, title, fee, discount, prices and click
 * action. Because holders are recycled, bindItem sets visibility and the click listener on every
 * path, so nothing carries over from an earlier item.
 */
package com.belrilin.modules.zy.view.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velvovan.bean.ItemBean;
import com.lorridor.R;
import com.lorridor.base.BaseRecyclerViewAdapter;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.ui.widget.RmbLayout;
import com.lorridor.utils.UIHelper;

import java.util.List;

public class ZyGoodsHorAdapter extends BaseRecyclerViewAdapter {
    private List<ItemBean> items;

    public ZyGoodsHorAdapter(Context context) {
        super(context);
    }

    /**
     * Null or empty input is ignored, so the previous list stays shown; a non-empty list is stored
     * by reference, not copied.
     */
    public void setItems(List<ItemBean> items) {
        if (items != null && items.size() > 0) {
            this.items = items;
        }
    }

    public void addItems(List<ItemBean> items) {
        if (items != null && items.size() > 0) {
            this.items.addAll(items);
        }
    }

    @Override
    public int getCustomItemCount() {
        // Clears the shared position-to-type cache on each count query; this adapter never adds
        // entries to it.
        viewTypeCache.clear();
        return items == null ? 0 : items.size();
    }

    @Override
    protected void onBindCustomItemView(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        viewHolder.bindItem(items.get(position));
    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomItemViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(context, parent);
    }

    class ItemViewHolder extends BaseViewHolder {

        @BindView(R.id.sdv_cover_image)
        SimpleDraweeView sdvCoverImage;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_discount)
        TextView tvDiscount;
        @BindView(R.id.tv_origin_price)
        TextView tvOriginPrice;
        @BindView(R.id.tv_price)
        RmbLayout tvPrice;
        @BindView(R.id.sdv_invalid)
        SimpleDraweeView sdvInvalid;
        @BindView(R.id.tv_fee_text)
        TextView tvFeeText;

        /**
         * Inflates the double-item shop layout and binds the annotated fields to views inside
         * itemView before bindItem can use them.
         */
        public ItemViewHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.zy_vh_shop_double_item);
            ButterKnife.bind(this, itemView);
        }

        public void bindItem(ItemBean itemBean) {
            FrescoUtils.loadImage(sdvCoverImage, itemBean.getCoverImage());
            tvTitle.setText(itemBean.getTitle());

            final Bundle bundle = new Bundle();
            bundle.putString("activity_id", itemBean.getActivityId());
            bundle.putString("goods_id", itemBean.getGoodsId());
            // Sale status 1 shows the overlay image and installs an empty listener. That replaces
            // any detail-opening listener a recycled holder may still carry, so tapping does
            // nothing.
            if (itemBean.getSaleStatus() == 1) {
                sdvInvalid.setVisibility(View.VISIBLE);
                itemView.setOnClickListener(v -> {
                });
            } else {
                sdvInvalid.setVisibility(View.GONE);
                itemView.setOnClickListener(v -> UIHelper.openSqbItemDetail(context, bundle));
            }

            // The fee row is hidden only when both fee text and fee are empty. Otherwise the
            // ready-made fee text wins, and the bare fee is put into the fee_back_rmb template
            // only as a fallback; for example, empty feeText and fee "5" give that template filled
            // with "5".
            if (TextUtils.isEmpty(itemBean.getFeeText()) && TextUtils.isEmpty(itemBean.getFee())) {
                tvFeeText.setVisibility(View.GONE);
            } else {
                tvFeeText.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(itemBean.getFeeText())) {
                    tvFeeText.setText(itemBean.getFeeText());
                } else {
                    tvFeeText.setText(String.format(context.getString(R.string.fee_back_rmb), itemBean.getFee()));

                }
            }

            if (TextUtils.isEmpty(itemBean.getDiscount())) {
                tvDiscount.setVisibility(View.GONE);
            } else {
                tvDiscount.setVisibility(View.VISIBLE);
                tvDiscount.setText(String.format(context.getString(R.string.str_discount), itemBean.getDiscount()));
            }
            if (TextUtils.isEmpty(itemBean.getOriginPrice())) {
                tvOriginPrice.setVisibility(View.GONE);
            } else {
                tvOriginPrice.setVisibility(View.VISIBLE);
                tvOriginPrice.setText(String.format(context.getString(R.string.product_price), itemBean.getOriginPrice()));
            }
            // The current price is always passed to the RMB layout, with no empty check.
            tvPrice.setNumText(itemBean.getPrice());
        }
    }
}
