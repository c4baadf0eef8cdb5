/*
 * Renders one product card from a WphItemEntity and, through two private helpers, can run a
 * network request that either opens a product link or shows a share dialog. The constructor
 * inflates the card layout and binds the annotated view fields, so bindItem can only run after
 * construction. bindItem fills each view and sets its visibility from the entity's fields, and it
 * leaves sdvStatusTag, ivSaleEmpty, llTitleBot and tvShare unchanged. Both request helpers share
 * the requesting flag, so only one request from either helper runs at a time. Both also require
 * the context to be a BaseActivity.
 */
package com.belrilin.modules.coupon.view.viewhoder;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrilin.modules.app.entity.zone.ZoneShareEntity;
import com.belrilin.modules.coupon.entity.WphItemEntity;
import com.belrilin.ui.DemiTextView;
import com.belrilin.utils.share.ZoneShareHelper;
import com.lorridor.R;
import com.lorridor.base.BaseActivity;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.common.bean.NameValuePair;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.network.callback.NetworkCallback;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.ui.widget.FlowSingleTextView;
import com.lorridor.utils.UIHelper;

public class WphSearchItemViewHolder extends BaseViewHolder {
    @BindView(R.id.sdv_image)
    SimpleDraweeView sdvImage;
    @BindView(R.id.sdv_status_tag)
    SimpleDraweeView sdvStatusTag;
    @BindView(R.id.iv_sale_empty)
    ImageView ivSaleEmpty;
    @BindView(R.id.tv_title)
    FlowSingleTextView tvTitle;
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
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.sdv_shop_icon)
    SimpleDraweeView sdvShopIcon;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_amount)
    TextView tvAmount;

    // set while a request is in flight so that repeated taps are ignored
    private boolean requesting;

    public WphSearchItemViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.coupon_vh_wph_item);
        // Binding reads views from itemView, so it has to come after the superclass constructor;
        // without it every annotated field stays null and bindItem throws.
        ButterKnife.bind(this, itemView);
    }

    public void bindItem(final WphItemEntity entity) {
        FrescoUtils.loadImage(sdvImage, entity.getCoverImage());
        tvCouponPrice.setText(entity.getPrice());

        // The title is limited to two lines. With a non-empty tag list the tags are drawn together
        // with the title; otherwise an empty icon string is passed along with the title.
        tvTitle.setMaxLine(2);
        if (entity.getTags() != null && entity.getTags().size() > 0) {
            tvTitle.setIcon2AndText(entity.getTags(), entity.getTitle());
        } else {
            tvTitle.setIconAndText("", entity.getTitle());
        }

        // The original price text is written even when the view is hidden, so a reused card does
        // not keep an earlier value; an empty price hides the view.
        tvOriginPrice.setVisibility(TextUtils.isEmpty(entity.getOriginPrice()) ? View.GONE : View.VISIBLE);
        tvOriginPrice.setText(String.format(context.getString(R.string.origin_price_format), entity.getOriginPrice()));
        // The coupon amount wins over the discount. With amount "5" the card shows "5元券" and hides
        // the discount; only when the amount is empty does a non-empty discount appear, through
        // the str_discount format.
        if (!TextUtils.isEmpty(entity.getAmount())) {
            tvAmount.setText(String.format("%s元券", entity.getAmount()));
            tvAmount.setVisibility(View.VISIBLE);
            tvDiscount.setVisibility(View.GONE);
        } else {
            tvAmount.setVisibility(View.GONE);
            if (TextUtils.isEmpty(entity.getDiscount())) {
                tvDiscount.setVisibility(View.GONE);
            } else {
                tvDiscount.setVisibility(View.VISIBLE);
                tvDiscount.setText(String.format(context.getString(R.string.str_discount), entity.getDiscount()));
            }
        }
        if (TextUtils.isEmpty(entity.getFeeText())) {
            tvFee.setVisibility(View.GONE);
        } else {
            tvFee.setVisibility(View.VISIBLE);
            tvFee.setText(entity.getFeeText());
        }
        // Each bind replaces the click listener, so a tap opens the detail screen for this
        // entity's item id; the two extra string arguments are fixed values.
        itemView.setOnClickListener(v -> UIHelper.openVipDetail(context, entity.getItemId(), "4", ""));
        // The shop icon and shop name are hidden independently when empty, and visibility is set
        // explicitly on every bind so a reused view never keeps the previous item's state.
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
     * Shows progress, requests item detail for the goods id, then opens what comes back. The
     * callback skips all of its work, including hiding progress and resetting requesting, when the
     * activity is already destroyed.
     */
    private void openGoodsLink(final Context context, String goodsId) {
        if (!requesting) {
            requesting = true;
            ((BaseActivity) context).showProgress();
            ParamPair[] pairs = {
                    new ParamPair("goodsId", goodsId),
            };
            NetworkManager.getInstance().get(ApiUrls.API_1_VIP_DETAIL, WphItemEntity.class, new NetworkCallback() {
                @Override
                public void onResponse(boolean success, Object resp) {
                    if (!((BaseActivity) context).isDestroyed()) {
                        ((BaseActivity) context).hideProgress();
                        if (success) {
                            WphItemEntity entity = (WphItemEntity) resp;
                            // The raw link is opened as an ACTION_VIEW intent only when some app
                            // can handle the scheme checked here and the link is non-empty.
                            // Otherwise a non-empty item URL goes to the app's router, and with
                            // both empty nothing opens.
                            if (UIHelper.canHandleUri(context, "vipshop://") && !TextUtils.isEmpty(entity.getLink())) {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(entity.getLink()));
                                context.startActivity(intent);
                            } else if (!TextUtils.isEmpty(entity.getItemUrl())) {
                                UIHelper.routeAny(context, entity.getItemUrl());
                            }
                        } else {
                            ((BaseActivity) context).showToast(resp.toString());
                        }
                        requesting = false;
                    }
                }
            }, pairs);
        }
    }

    /**
     * Fetches share data for the item id and opens a share dialog with the "material" option; this
     * callback does not check whether the activity is destroyed before using it.
     */
    private void shareItem(Context context, String itemId) {
        if (!requesting) {
            requesting = true;
            ((BaseActivity) context).showProgress();
            NetworkManager.getInstance().get(ApiUrls.API_1_VIP_SHARE, ZoneShareEntity.class, (success, resp) -> {
                ((BaseActivity) context).hideProgress();
                if (success) {
                    ZoneShareEntity dataShare = (ZoneShareEntity) resp;
                    // A successful but null payload shows no dialog, yet progress is still hidden
                    // and the flag reset below.
                    if (dataShare != null) {
                        ZoneShareHelper.create(context, dataShare).showShareDialogWithMore("material");
                    }
                } else {
                    ((BaseActivity) context).showToast(resp.toString());
                }
                requesting = false;
            }, new NameValuePair[]{new ParamPair("itemId", itemId)});
        }
    }
}
