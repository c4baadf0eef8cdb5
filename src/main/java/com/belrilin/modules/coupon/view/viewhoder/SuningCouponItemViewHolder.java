/*
 * Binds one coupon item entity into a list row: cover, price, a title with an optional leading
 * tag, origin price, coupon amount, fee text, shop icon and shop name, plus a row click that opens
 * the item's detail page. ButterKnife injects the views in the constructor, so bindEntity can only
 * run after construction, and it rewrites the same fields each time the row is reused. Two private
 * helpers send a GET with the item and shop ids. One opens a share dialog from the response and
 * the other routes to a returned link. Both cast the context to BaseActivity for progress and
 * toast UI.
 */
package com.belrilin.modules.coupon.view.viewhoder;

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
import com.belrilin.modules.app.entity.SuningCouponLinkEntity;
import com.belrilin.modules.app.entity.zone.ZoneShareEntity;
import com.belrilin.modules.coupon.entity.SuningItemEntity;
import com.belrilin.ui.DemiTextView;
import com.belrilin.utils.share.ZoneShareHelper;
import com.lorridor.R;
import com.lorridor.base.BaseActivity;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.network.callback.NetworkCallback;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.ui.widget.FlowSingleTextView;
import com.lorridor.utils.UIHelper;

/**
 * desc   :苏宁优惠券
 */

public class SuningCouponItemViewHolder extends BaseViewHolder {

    /**
     * ButterKnife.bind fills this field and the other annotated fields from the matching ids in
     * the row layout, so they stay null until the constructor has run.
     */
    @BindView(R.id.sdv_image)
    SimpleDraweeView sdvImage;
    @BindView(R.id.sdv_status_tag)
    SimpleDraweeView sdvStatusTag;
    @BindView(R.id.iv_sale_empty)
    ImageView ivSaleEmpty;
    @BindView(R.id.tv_title)
    FlowSingleTextView tvTitle;
    @BindView(R.id.tv_price)
    DemiTextView tvPrice;
    @BindView(R.id.ll_title_bot)
    LinearLayout llTitleBot;
    @BindView(R.id.tv_origin_price)
    TextView tvOriginPrice;
    @BindView(R.id.tv_coupon_price)
    TextView tvCouponPrice;
    @BindView(R.id.tv_fee)
    TextView tvFee;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.sdv_shop_icon)
    SimpleDraweeView sdvShopIcon;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;

    /**
     * The base class inflates the row layout into itemView, and the annotated fields are then
     * bound to views inside it.
     */
    public SuningCouponItemViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.coupon_vh_suning_item);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Each optional view below has its visibility set in both branches, so a reused row never
     * keeps the previous item's shown or hidden state.
     */
    public void bindEntity(SuningItemEntity entity) {
        FrescoUtils.loadImage(sdvImage, entity.getCoverImage());
        tvPrice.setText(entity.getPrice());
        // The title is capped at two lines. With no tags, the title shows alone.
        tvTitle.setMaxLine(2);
        // Only the first tag is used, even when the list has several, and a null list and an empty
        // list both take the plain-title branch.
        if (entity.getTags() != null && entity.getTags().size() > 0) {
            tvTitle.setLongIconAndText(entity.getTags().get(0), entity.getTitle());
        } else {
            tvTitle.setText(entity.getTitle());
        }
        // The view is hidden when the origin price is null or empty, but the next line formats the
        // text whatever the visibility.
        tvOriginPrice.setVisibility(TextUtils.isEmpty(entity.getOriginPrice()) == true ? View.GONE : View.VISIBLE);
        tvOriginPrice.setText(String.format(context.getString(R.string.origin_price_rmb_format), entity.getOriginPrice()));
        // Only null, empty or the exact string "0" hide the coupon amount. A value such as "0.0"
        // does not match either check and is shown.
        if (TextUtils.isEmpty(entity.getCouponPrice()) || "0".equals(entity.getCouponPrice())) {
            tvCouponPrice.setVisibility(View.GONE);
        } else {
            tvCouponPrice.setVisibility(View.VISIBLE);
            tvCouponPrice.setText(String.format(context.getString(R.string.coupon_text_with_num), entity.getCouponPrice()));
        }
        if (TextUtils.isEmpty(entity.getFeeText())) {
            tvFee.setVisibility(View.GONE);
        } else {
            tvFee.setVisibility(View.VISIBLE);
            tvFee.setText(entity.getFeeText());
        }
        // Each bind replaces the listener, so a click always uses the entity from the latest bind.
        // The literal "5" and the shop id are passed unchanged to the detail opener.
        itemView.setOnClickListener(view -> {
            UIHelper.openItemDetailShop(context, entity.getItemId(), "5", entity.getShopId());
        });
        if (TextUtils.isEmpty(entity.getShopIcon())) {
            sdvShopIcon.setVisibility(View.GONE);
        } else {
            sdvShopIcon.setVisibility(View.VISIBLE);
            FrescoUtils.loadImage(sdvShopIcon, entity.getShopIcon());
        }
        if (TextUtils.isEmpty(entity.getShopName())) {
            tvShopName.setVisibility(View.GONE);
        } else {
            tvShopName.setVisibility(View.VISIBLE);
            tvShopName.setText(entity.getShopName());
        }
    }

    /**
     * Shows progress, requests share data for the item and shop, and hides progress in the
     * callback on both success and failure. A non-null body opens the share dialog with the
     * argument "material", and a failure toasts response.toString(). A context that is not a
     * BaseActivity throws ClassCastException at the first cast.
     */
    private void requestShare(Context context, String comId, String shopId){
        ((BaseActivity) context).showProgress();
        NetworkManager.getInstance().get(ApiUrls.API_3_SUNING_SHARE,
                ZoneShareEntity.class, (success, response) -> {
                    ((BaseActivity) context).hideProgress();
                    if (success) {
                        ZoneShareEntity entity = (ZoneShareEntity) response;
                        if (entity != null) {
                            ZoneShareHelper.create(context, entity).showShareDialogWithMore("material");
                        }
                    } else {
                        ((BaseActivity) context).showToast(response.toString());
                    }
                }, new ParamPair("itemId", comId), new ParamPair("shopId", shopId));
    }

    /**
     * Uses the same request shape as requestShare but shows no progress. The callback returns
     * early once the activity is destroyed, so no route or toast reaches a finished screen.
     */
    private void requestLink(Context context, String comId, String shopId){
        NetworkManager.getInstance().get(ApiUrls.API_3_SUNING_GETLINK,
                SuningCouponLinkEntity.class, new NetworkCallback() {
                    @Override
                    public void onResponse(boolean success, Object response) {
                        if (((BaseActivity) context).isDestroyed()) {
                            return;
                        }
                        if (success) {
                            SuningCouponLinkEntity entity = (SuningCouponLinkEntity) response;
                            // Routing happens only when both the entity and its link are non-null,
                            // and the route is given a null Bundle.
                            if (entity != null && entity.getLink() != null) {
                                UIHelper.routeWithBundle(context, entity.getLink(), (Bundle) null);
                            }
                        } else {
                            ((BaseActivity) context).showToast(response.toString());
                        }
                    }
                }, new ParamPair("itemId", comId), new ParamPair("shopId", shopId));
    }
}
