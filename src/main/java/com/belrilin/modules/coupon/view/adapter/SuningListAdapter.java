/*
 * Shows an optional banner row followed by one row per item entity. The banner list and showMore
 * are fixed at construction. setSuningItems and appendSuningItems change the items and set
 * itemCount to -1, so that getCustomItemCount rebuilds viewTypeCache and itemMap. Binding reads
 * those maps, and holder creation keeps one banner holder that is returned for every banner
 * request.
 */
package com.belrilin.modules.coupon.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.belrilin.modules.coupon.entity.SuningItemEntity;
import com.belrilin.modules.coupon.view.viewhoder.SuningBannerViewHolder;
import com.belrilin.modules.coupon.view.viewhoder.SuningCouponItemViewHolder;
import com.lorridor.base.BaseRecyclerViewAdapter;
import com.lorridor.network.bean.MiddleDetialResp;

import java.util.List;

public class SuningListAdapter extends BaseRecyclerViewAdapter {

    private List<SuningItemEntity> suningItems;
    private List<MiddleDetialResp> bannerList;

    private static final int TYPE_BANNER = 65538;
    private static final int TYPE_ITEM = 65539;

    /**
     * Created on the first banner request and returned for every later one.
     */
    private SuningBannerViewHolder bannerHolder;

    private SparseArray<SuningItemEntity> itemMap = new SparseArray<>();
    private int itemCount = -1;

    /**
     * Passed to the banner holder on every bind.
     */
    private boolean showMore;

    public SuningListAdapter(Context context, List<MiddleDetialResp> bannerList, boolean showMore) {
        super(context);
        this.bannerList = bannerList;
        this.showMore = showMore;
    }

    public void setSuningItems(List<SuningItemEntity> suningItems) {
        this.itemCount = -1;
        this.suningItems = suningItems;
    }

    /**
     * Requires setSuningItems to have supplied a mutable list. A null or empty input leaves the
     * cached layout unchanged.
     */
    public void appendSuningItems(List<SuningItemEntity> items) {
        if (items != null && items.size() > 0) {
            this.itemCount = -1;
            this.suningItems.addAll(items);
        }
    }

    @Override
    public int getCustomItemCount() {
        if (itemCount < 0) {
            itemCount = 0;
            itemMap.clear();
            viewTypeCache.clear();
            // Example: two banners and three items give the banner at 0 and items at 1 to 3, for a
            // count of 4. With no banners, the items start at position 0.
            if (bannerList != null && bannerList.size() > 0) {
                viewTypeCache.put(itemCount, TYPE_BANNER);
                itemCount++;
            }
            if (suningItems != null && suningItems.size() > 0) {
                for (SuningItemEntity item : suningItems) {
                    itemMap.put(itemCount, item);
                    viewTypeCache.put(itemCount, TYPE_ITEM);
                    itemCount++;
                }
            }
        }
        return itemCount;
    }

    @Override
    protected void onBindCustomItemView(RecyclerView.ViewHolder holder, int position) {
        switch (viewTypeCache.get(position)) {
            case TYPE_BANNER:
                ((SuningBannerViewHolder) holder).bindBanners(bannerList, showMore);
                break;
            case TYPE_ITEM:
                ((SuningCouponItemViewHolder) holder).bindEntity(itemMap.get(position));
                break;
            // Positions without a known type are left unbound.
            default:
                break;
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomItemViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_ITEM:
                return new SuningCouponItemViewHolder(context, parent);
            case TYPE_BANNER:
                if (bannerHolder == null) {
                    bannerHolder = new SuningBannerViewHolder(context, parent);
                }
                return bannerHolder;
            default:
                return null;
        }
    }
}
