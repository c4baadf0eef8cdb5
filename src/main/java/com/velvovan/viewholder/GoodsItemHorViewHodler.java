/*
 * Fills one goods card from an ItemBean. It sizes the cover area from the screen width, loads the
 * cover and label images through FrescoUtils, writes the title and prices, and wires clicks to the
 * detail, share and earn routes. bindItem is the only public entry, and it ends by calling
 * bindShareAndEarn, which picks the visible earn panel from the user flags on XsjApp. openEarnPage
 * and shareGoods run later from click listeners, so they see the flags at click time and the item
 * captured at bind time. When the holder is bound again, any field a branch skips keeps its
 * earlier state.
 */
package com.velvovan.viewholder;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velvovan.bean.ItemBean;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.utils.UIHelper;

public class GoodsItemHorViewHodler extends BaseViewHolder {

    @BindView(R.id.sdv_cover_image)
    SimpleDraweeView sdvCoverImage;
    @BindView(R.id.sdv_status_tag)
    SimpleDraweeView sdvStatusTag;
    @BindView(R.id.rl_cover_image)
    RelativeLayout rlCoverImage;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_rmb)
    TextView tvRmb;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_origin_price)
    TextView tvOriginPrice;
    @BindView(R.id.ll_share)
    RelativeLayout llShare;
    @BindView(R.id.iv_sale_empty)
    ImageView ivSaleEmpty;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.ll_upgrade)
    RelativeLayout rlUpgrade;


    @BindView(R.id.rl_share_and_earn_ly)
    RelativeLayout rlShareAndEarnLayout;

    @BindView(R.id.rl_upgrade_earn)
    RelativeLayout rlUpradeEarn;
    @BindView(R.id.tv_only_upgrade_earn)
    TextView tvOnlyUpgradeEarn;
    @BindView(R.id.rl_share_earn)
    RelativeLayout rlShareEarn;
    @BindView(R.id.tv_only_share_earn)
    TextView tvOnlyShareEarn;
    @BindView(R.id.tv_share)
    TextView tvShareMoney;
    @BindView(R.id.tv_upgrade_earn)
    TextView tvUpgradeMoney;
    @BindView(R.id.ll_earn_and_share)
    LinearLayout llShareAndEarn;
    /**
     * Binds the twenty annotated fields against itemView; bindItem relies on these fields and on
     * the inherited context field.
     */
    public GoodsItemHorViewHodler(final Context context, ViewGroup parent) {
        super(context, parent, R.layout.velvovan_vh_recycle_item_hor);
        ButterKnife.bind(this, itemView);
    }

    /**
     * A null item leaves the card untouched. Each non-null bind rewrites the images, prices,
     * visibility and listeners, except that a null getUpFee or getFee keeps the earlier texts.
     */
    public void bindItem(final ItemBean item) {

        // 计算图片的宽度
        if (item != null) {

            DisplayMetrics outMetrics = context.getResources().getDisplayMetrics();
            double width = outMetrics.widthPixels;
            // densityDpi times 5 over 160 converts 5dp to pixels using integer division before the
            // float conversion. At 480 dpi on a 1080 px wide screen this gives 15, so the height
            // becomes (1080 - 15) / 2 = 532.5, truncated to 532.
            float dimenWidth = (outMetrics.densityDpi * 5) / 160;
            int imageWidth = (int) ((width - dimenWidth) / 2);

            // The cast requires rlCoverImage's parent to be a LinearLayout, or it throws
            // ClassCastException. Only the height is changed, so the cover area's width still
            // comes from the layout.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) rlCoverImage.getLayoutParams();
            lp.height = imageWidth;
            rlCoverImage.setLayoutParams(lp);

            FrescoUtils.loadImage(sdvCoverImage, item.getCoverImage());

            // The detail page reads snake_case keys here, while shareGoods uses camelCase keys for
            // the same ids.
            final Bundle bundle = new Bundle();
            bundle.putString("activity_id", item.getActivityId());
            bundle.putString("goods_id", item.getGoodsId());

            // A sale status of 1 shows the overlay and installs an empty listener, so a listener
            // from an earlier binding can no longer open the detail page.
            if (item.getSaleStatus() == 1) {
                ivSaleEmpty.setVisibility(View.VISIBLE);
                llMain.setOnClickListener(v -> {});
            } else {
                ivSaleEmpty.setVisibility(View.GONE);
                llMain.setOnClickListener(v -> {
                    UIHelper.openSqbItemDetail(context, bundle);
                });
            }

            // Only the first label is used, as an image URL for the status tag. A null or empty
            // list, or an empty first entry, hides the tag.
            if (item.getLabels() != null && item.getLabels().size() > 0) {
                if (!TextUtils.isEmpty(item.getLabels().get(0))) {
                    sdvStatusTag.setVisibility(View.VISIBLE);
                    FrescoUtils.loadImage(sdvStatusTag, item.getLabels().get(0));
                } else {
                    sdvStatusTag.setVisibility(View.GONE);
                }
            } else {
                sdvStatusTag.setVisibility(View.GONE);
            }

            // The origin price goes through the product_price format string. The discount gets its
            // unit suffix appended and is hidden when empty.
            tvOriginPrice.setText(String.format(context.getString(R.string.product_price), item.getOriginPrice()));
            if (TextUtils.isEmpty(item.getDiscount())) {
                tvDiscount.setVisibility(View.GONE);
            } else {
                tvDiscount.setVisibility(View.VISIBLE);
                tvDiscount.setText(item.getDiscount() + "折");
            }
            tvPrice.setText(item.getPrice());
            tvTitle.setText(item.getTitle());

            // The same formatted amount goes to both the standalone panel and the combined panel,
            // so whichever panel bindShareAndEarn shows already has it.
            if(item.getUpFee() != null){
                String removeMoney = String.format(context.getString(R.string.ziying_money_format),item.getUpFee());
                tvOnlyUpgradeEarn.setText(removeMoney);
                tvUpgradeMoney.setText(removeMoney);
            }

            if(item.getFee() != null){
                String removeMoney = String.format(context.getString(R.string.ziying_money_format),item.getFee());
                tvShareMoney.setText(removeMoney);
                tvOnlyShareEarn.setText(removeMoney);
            }
            // The share button and the share-earn panel both call shareGoods with the item
            // captured here.
            llShare.setOnClickListener(v -> shareGoods(item));

            // Both upgrade entries run openEarnPage, which chooses its route at click time from
            // the current user flags, not the flags seen during binding.
            rlUpgrade.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openEarnPage();
                }
            });

            rlUpradeEarn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openEarnPage();
                }
            });

            rlShareEarn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shareGoods(item);
                }
            });

            // 在添加身份相关ui提示
            bindShareAndEarn(item);
        }
    }

    /**
     * Picks the earn panel and changes nothing while getActiveResp() is null. When
     * isLorridorUser() is true: special agents see only the share amount, other agents see the
     * combined share-and-earn row, and non-agents see only the upgrade entry. When it is false:
     * agents see the share amount and everyone else sees the upgrade entry.
     */
    private void bindShareAndEarn(ItemBean bean){

        // Without an active response, none of the earn views change, so they keep the visibility
        // from the XML or from the previous binding.
        if(XsjApp.getInstance().getActiveResp() != null){
            if(XsjApp.getInstance().isLorridorUser()) {
                if(XsjApp.getInstance().isAgent()){
                    // In the special-agent and regular-agent branches, an empty fee hides the
                    // whole earn area instead of showing a blank amount.
                    if(XsjApp.getInstance().isSpecialAgent()){
                        // 分享赚钱显示
                        if(!TextUtils.isEmpty(bean.getFee())){
                            rlShareAndEarnLayout.setVisibility(View.VISIBLE);
                            llShareAndEarn.setVisibility(View.GONE);
                            String removeMoney = String.format(
                                    context.getResources().getString(R.string.ziying_money_format),bean.getFee());
                            tvOnlyShareEarn.setText(removeMoney);
                            rlShareEarn.setVisibility(View.VISIBLE);
                            rlUpradeEarn.setVisibility(View.GONE);
                        }else{
                            rlShareAndEarnLayout.setVisibility(View.GONE);
                        }

                    }else{
                        if(!TextUtils.isEmpty(bean.getFee())){
                            rlShareAndEarnLayout.setVisibility(View.VISIBLE);
                            llShareAndEarn.setVisibility(View.VISIBLE);
                            String removeMoney = String.format(
                                    context.getResources().getString(R.string.ziying_money_format),bean.getFee());
                            tvShareMoney.setText(removeMoney);
                            rlShareEarn.setVisibility(View.GONE);
                            rlUpradeEarn.setVisibility(View.GONE);
                        }else{
                            rlShareAndEarnLayout.setVisibility(View.GONE);
                        }
                    }

                }else{
                    // 只有升级门生页面
                    rlShareAndEarnLayout.setVisibility(View.VISIBLE);
                    llShareAndEarn.setVisibility(View.GONE);
                    rlShareEarn.setVisibility(View.GONE);
                    rlUpradeEarn.setVisibility(View.VISIBLE);
                }

            }else{
                // On this agent path the fee is formatted without an emptiness check, and the
                // panel is always shown.
                if(XsjApp.getInstance().isAgent()){
                    rlShareAndEarnLayout.setVisibility(View.VISIBLE);
                    llShareAndEarn.setVisibility(View.GONE);
                    // 分享赚钱显示
                    String removeMoney = String.format(
                            context.getResources().getString(R.string.ziying_money_format),bean.getFee());
                    tvOnlyShareEarn.setText(removeMoney);
                    rlShareEarn.setVisibility(View.VISIBLE);
                    rlUpradeEarn.setVisibility(View.GONE);
                }else{
                    // 只有升级门生页面
                    rlShareAndEarnLayout.setVisibility(View.VISIBLE);
                    llShareAndEarn.setVisibility(View.GONE);
                    rlShareEarn.setVisibility(View.GONE);
                    rlUpradeEarn.setVisibility(View.VISIBLE);
                }

            }
        }

    }



    /**
     * isLorridorUser() agents open the privilege URL, other isLorridorUser() users get the
     * role-upgrade route, and everyone else goes to the income page.
     */
    private void openEarnPage() {
        // Unlike bindShareAndEarn, this does not check getActiveResp, and it runs on every click.
        if(XsjApp.getInstance().isLorridorUser()){
            if(XsjApp.getInstance().isAgent()){
                UIHelper.openEquityIndex(context,XsjApp.getInstance().getPrivilegeUrl());
            }else{
                UIHelper.routeAny(context, "xsj://hs_scheme/hs_fx/update_role");
            }
        }else{
            UIHelper.routeAny(context, "xsj://income");
        }
    }

    /**
     * Sends the item's activity and goods ids, under camelCase keys, plus the share API constant
     * to the share route. The item must be non-null, which bindItem ensures before any listener is
     * set.
     */
    private void shareGoods(ItemBean item) {
        Bundle params = new Bundle();
        params.putString("activityId", item.getActivityId());
        params.putString("goodsId", item.getGoodsId());
        params.putInt("api", ApiUrls.API_V1_SQB_GOODS_SHAREGOODS);
        UIHelper.routeWithBundle(context, "xsj://sqb_share", params);
    }
}
