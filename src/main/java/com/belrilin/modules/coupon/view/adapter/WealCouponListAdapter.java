/*
 * Supplies a coupon list screen: an optional banner row at position 0, followed by one row per
 * coupon entity. It plugs into a base adapter through the custom count, create and bind hooks and
 * fills the inherited viewTypeCache. getCustomItemCount rebuilds the position-to-type cache and
 * the position-to-entity map whenever a setter or appendCouponItems has reset cachedCount to -1.
 * Binding a coupon row fills its text, optional view count, label and image, and wires a tap that
 * routes to the coupon URL with share details once login is ensured. The banner row reuses a
 * single holder kept in a field.
 */
package com.belrilin.modules.coupon.view.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.belrilin.modules.coupon.entity.WealCouponItemEntity;
import com.belrilin.modules.coupon.view.viewhoder.WealCouponListViewHolder;
import com.belrilin.utils.TradeUtils;
import com.lorridor.base.BaseRecyclerViewAdapter;
import com.lorridor.bean.ShareInfo;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.network.bean.MiddleDetialResp;
import com.lorridor.utils.UIHelper;
import com.lorridor.viewholder.WealCouponBannerViewHolder;

import java.util.List;

public class WealCouponListAdapter extends BaseRecyclerViewAdapter {
    private static final int viewTypeCouponItem = 65538;
    private static final int viewTypeBanner = 65539;

    /**
     * A value of -1 marks the layout as stale, so any setter or append call forces
     * getCustomItemCount to rebuild both maps.
     */
    private int cachedCount = -1;
    private List<WealCouponItemEntity> couponItems;
    private List<MiddleDetialResp> bannerList;
    /**
     * Maps adapter positions to coupon entities; positions are shifted by one when a banner row
     * takes position 0.
     */
    private SparseArray<WealCouponItemEntity> itemEntities = new SparseArray<>();
    /**
     * Kept across calls, so the banner holder is created once and later banner requests get the
     * same instance.
     */
    private WealCouponBannerViewHolder bannerViewHolder;

    public WealCouponListAdapter(Context context) {
        super(context);
    }

    public void setCouponItems(List<WealCouponItemEntity> couponItems) {
        cachedCount = -1;
        this.couponItems = couponItems;
    }

    public void setBanners(List<MiddleDetialResp> bannerList) {
        cachedCount = -1;
        this.bannerList = bannerList;
    }

    /**
     * Items are added to the list object stored by setCouponItems, so that list itself is
     * extended; a null or empty argument still resets the count.
     */
    public void appendCouponItems(List<WealCouponItemEntity> couponItems) {
        cachedCount = -1;
        if (couponItems != null && couponItems.size() > 0) {
            this.couponItems.addAll(couponItems);
        }
    }

    @Override
    public int getCustomItemCount() {
        if (cachedCount < 0) {
            cachedCount = 0;
            viewTypeCache.clear();
            // For example, two banners and three coupons give the banner at 0, coupons at 1 to 3
            // and a count of 4; the banner list's size only decides whether the single banner row
            // exists.
            if(bannerList!=null && bannerList.size()>0){
                viewTypeCache.put(cachedCount, viewTypeBanner);
                cachedCount++;
            }

            if (couponItems != null && couponItems.size() > 0) {
                // Cleared only when coupons exist, then refilled with positions that start after
                // the banner row.
                itemEntities.clear();
                for (WealCouponItemEntity couponItem : couponItems) {
                    itemEntities.put(cachedCount, couponItem);
                    viewTypeCache.put(cachedCount, viewTypeCouponItem);
                    cachedCount++;
                }
            }

        }
        return cachedCount;
    }

    @Override
    protected void onBindCustomItemView(RecyclerView.ViewHolder holder, int position) {
        switch (viewTypeCache.get(position)) {
            default:
                break;
            case viewTypeCouponItem:
                WealCouponListViewHolder couponListViewHolder = (WealCouponListViewHolder) holder;
                WealCouponItemEntity wealCouponItemEntity = itemEntities.get(position);
                couponListViewHolder.title.setText(wealCouponItemEntity.getTitle());
                couponListViewHolder.content.setText(wealCouponItemEntity.getDesc());

                // The time line reads "tag | time" only when both are present. With only a time,
                // the time alone is shown; with no time, the text is cleared.
                if (!TextUtils.isEmpty(wealCouponItemEntity.getTag()) && !TextUtils.isEmpty(wealCouponItemEntity.getTime())) {
                    couponListViewHolder.time.setText(String.format("%s | %s", wealCouponItemEntity.getTag(), wealCouponItemEntity.getTime()));
                } else if (!TextUtils.isEmpty(wealCouponItemEntity.getTime())) {
                    couponListViewHolder.time.setText(wealCouponItemEntity.getTime());

                } else {
                    couponListViewHolder.time.setText("");
                }
                // Each optional field both sets content and toggles visibility, because a recycled
                // holder may still show another coupon's view count, label or image.
                if (!TextUtils.isEmpty(wealCouponItemEntity.getViewCount())) {
                    couponListViewHolder.viewNum.setVisibility(View.VISIBLE);
                    couponListViewHolder.viewNum.setText(String.format("浏览：%s", wealCouponItemEntity.getViewCount()));
                } else {
                    couponListViewHolder.viewNum.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(wealCouponItemEntity.getLabel())) {
                    couponListViewHolder.label.setVisibility(View.VISIBLE);
                    FrescoUtils.loadImage(couponListViewHolder.label, wealCouponItemEntity.getLabel());
                } else {
                    couponListViewHolder.label.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(wealCouponItemEntity.getImage())) {
                    couponListViewHolder.image.setVisibility(View.VISIBLE);
                    FrescoUtils.loadImage(couponListViewHolder.image, wealCouponItemEntity.getImage());
                } else {
                    couponListViewHolder.image.setVisibility(View.GONE);
                }

                // The tap handler captures this row's entity; before the route opens, the share
                // info also gets the entity id and a fixed page id.
                couponListViewHolder.itemView.setOnClickListener((View v1) -> {
                    if (TradeUtils.ensureLoggedIn(context)) {
                        Bundle bundles = new Bundle();
                        ShareInfo shareInfo = new ShareInfo();
                        shareInfo.setId(wealCouponItemEntity.getId());
                        shareInfo.setPageId("5001");
                        shareInfo.setNewShareImage(wealCouponItemEntity.getImage());
                        shareInfo.setShareTitle(wealCouponItemEntity.getTitle());
                        shareInfo.setShareContent(wealCouponItemEntity.getDesc());
                        shareInfo.setShareLink(NetworkManager.getInstance().buildUrl(wealCouponItemEntity.getShareLink(), null, null));
                        bundles.putSerializable("sqb_shar", shareInfo);
                        UIHelper.routeWithBundle(context, wealCouponItemEntity.getUrl(), bundles);
                    }
                });
                break;
            case viewTypeBanner:
                // Binding goes to the stored banner holder, which is the one set at creation; the
                // holder argument is adopted only when none has been stored yet.
                if(bannerViewHolder == null){
                    bannerViewHolder = (WealCouponBannerViewHolder) holder;
                }
                bannerViewHolder.bindBanners(bannerList);
                break;
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomItemViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            default:
                break;
            case viewTypeCouponItem:
                viewHolder = new WealCouponListViewHolder(context, parent);
                break;
            case viewTypeBanner:
                // Once a banner holder exists, every banner request gets that same holder and no
                // new one is created.
                if(bannerViewHolder == null){
                    bannerViewHolder = new WealCouponBannerViewHolder(context, parent);
                }
                viewHolder = bannerViewHolder;
                break;

        }
        return viewHolder;
    }

}
