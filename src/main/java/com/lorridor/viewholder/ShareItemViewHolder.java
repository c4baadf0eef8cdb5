/*
 * Shows one shared item row with cover image, title, fee, creation time and order count, and opens
 * the item's link on tap. ButterKnife.bind in the constructor fills the @BindView fields before
 * fillData can use them. Each fillData call rewrites every view and replaces the click listener,
 * so a reused holder fully switches to the new item.
 */
package com.lorridor.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.bean.ShareItemInfo;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.ui.widget.FlowTextView;
import com.lorridor.utils.UIHelper;

public class ShareItemViewHolder extends BaseViewHolder {

    @BindView(R.id.sdv_image)
    SimpleDraweeView sdvImage;
    @BindView(R.id.tv_title)
    FlowTextView tvTitle;
    @BindView(R.id.tv_coupon_price)
    TextView tvCouponPrice;
    @BindView(R.id.tv_order_created_time)
    TextView tvOrderCreatedTime;
    @BindView(R.id.tv_order_count)
    TextView tvOrderCount;

    public ShareItemViewHolder(Context context, ViewGroup parent) {
        super(context,parent,R.layout.recycler_item_share_list_item);
        ButterKnife.bind(this,itemView);
    }

    public void fillData(final ShareItemInfo info){
        // With no cover URL the image is set to an empty URI, so a recycled row does not keep the
        // previous item's picture.
        if (!TextUtils.isEmpty(info.getCoverImage()))
            FrescoUtils.loadImage(sdvImage, info.getCoverImage());
        else{
            sdvImage.setImageURI("");
        }

        tvTitle.setMaxLine(1);
        tvTitle.setTextSize(14.0F);
        // The listener captures this call's info, so after rebinding a tap follows the new item's
        // link.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.routeAny(context,info.getLink());
            }
        });
        tvCouponPrice.setText(info.getFee());
        tvOrderCreatedTime.setText(info.getCreatedTime());
        // The order_count resource is a format pattern whose placeholder receives getCount.
        tvOrderCount.setText(String.format(context.getString(R.string.order_count),info.getCount()));
    }
}
