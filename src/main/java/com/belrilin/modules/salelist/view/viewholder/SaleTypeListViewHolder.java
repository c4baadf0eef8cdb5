/*
 * Binds one CouponItem to a list row. The constructor inflates the row layout and has ButterKnife
 * fill the annotated view fields. bindData fills the images, title, fee, monthly sales, price and
 * coupon amount, hiding each optional view when its data is empty. A tap on the share area opens
 * goods detail with search data, while a tap on the row goes through TradeUtils or opens goods
 * detail, depending on getIsJumpBaichuan.
 */
package com.belrilin.modules.salelist.view.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrilin.utils.TradeUtils;
import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.bean.CouponItem;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.ui.widget.FlowDoubleTextView;
import com.lorridor.utils.UIHelper;

public class SaleTypeListViewHolder extends BaseViewHolder {
    /**
     * The fields are package-visible because the generated binding class assigns them directly.
     */
    @BindView(R.id.sdv_image)
    SimpleDraweeView sdvImage;
    @BindView(R.id.sdv_pic)
    SimpleDraweeView sdvPic;
    @BindView(R.id.tv_title)
    FlowDoubleTextView tvTitle;

    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_sale_num)
    TextView tvSaleNum;
    @BindView(R.id.tv_fee_info)
    TextView tvFeeInfo;
    @BindView(R.id.ll_share)
    LinearLayout llShare;


    public SaleTypeListViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.recycle_type_list_item);
        // Runs after super so that itemView already holds the inflated row.
        ButterKnife.bind(this, itemView);
    }

    public void bindData(CouponItem item, String pageId) {
        // A null item changes nothing, so the row keeps whatever it showed before.
        if (null != item) {

            FrescoUtils.loadImage(sdvImage, item.getCoverImage());

            // Only the first entry of getTaggs is shown, and it must be a String or the
            // implicit cast throws.
            if (null != item.getTaggs() && item.getTaggs().size() > 0) {
                sdvPic.setVisibility(View.VISIBLE);
                FrescoUtils.loadImage(sdvPic, item.getTaggs().get(0));
            } else {
                sdvPic.setVisibility(View.GONE);
            }

            tvTitle.setTextSize(14);
            // A non-empty tag list goes through setIcon2AndText; otherwise an empty icon string is
            // passed with the title.
            if (null != item.getTags() && item.getTags().size() > 0) {
                tvTitle.setIcon2AndText(item.getTags(), item.getTitle(), item.getaTags());
            } else {
                tvTitle.setIconAndText("", item.getTitle(), item.getaTags());
            }
            if (TextUtils.isEmpty(item.getFeeText())) {
                tvFeeInfo.setVisibility(View.GONE);
            } else {
                tvFeeInfo.setVisibility(View.VISIBLE);
                tvFeeInfo.setText(item.getFeeText());
            }
            if (!TextUtils.isEmpty(item.getMonthSales())) {
                tvSaleNum.setVisibility(View.VISIBLE);
                // The monthly sales value is placed into the single_blasting string resource.
                tvSaleNum.setText(String.format(context.getString(R.string.single_blasting), item.getMonthSales()));
            } else {
                tvSaleNum.setVisibility(View.GONE);
            }
            tvPrice.setText(item.getPrice());
            try {
                // An empty amount, "0.0" or "0" hides the coupon label. For example, "12.8" parses
                // to 12.8, is cut to 12 and shows "12 元券".
                if (TextUtils.isEmpty(item.getAmount()) || "0.0".equals(item.getAmount()) || "0".equals(item.getAmount())) {
                    tvCoupon.setVisibility(View.GONE);
                } else {
                    tvCoupon.setVisibility(View.VISIBLE);
                    double coupon = Double.parseDouble(item.getAmount());

                    tvCoupon.setText(String.format("%d 元券", (int) coupon));
                }
            } catch (Exception e) {
                // An amount that cannot be parsed also hides the coupon label instead of failing
                // the bind.
                tvCoupon.setVisibility(View.GONE);
            }

            // The listener is replaced on every bind, so a recycled row always acts on its current
            // item.
            llShare.setOnClickListener(v -> {
                UIHelper.openGoodsDetailWithSearch(context,
                        item.getItemId(),
                        item.getActivityId(), pageId, ApiUrls.API_1_INDEX_GETSHAREINFONEW,item.getPddSearchId(),
                        "2_4");
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A value of 1 opens the item through TradeUtils; any other value opens goods
                    // detail with source "saleList".
                    if (item.getIsJumpBaichuan() == 1) {
                        TradeUtils.openCouponItem(context, item.getItemId(), item.getActivityId());
                    } else {
                        UIHelper.openGoodsDetailWithSource(context, item.getItemId(), item.getActivityId(), pageId, "saleList");
                    }
                }
            });
        }

    }
}
