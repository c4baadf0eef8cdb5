/*
 * Lists coupon items with an optional leading banner, shown only when showBanner is true and the
 * banner list is non-empty. The constructor sets a footer text through the base class and stores
 * the banner list. setItems and appendItems reset itemCount so that getCustomItemCount rebuilds
 * viewTypeCache and itemMap. Each item is bound with the current channel, and a single banner
 * holder is created once and kept in bannerHolder for both creation and binding.
 */
package com.belrilin.modules.coupon.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.belrilin.modules.coupon.view.viewhoder.SuperHotBannerViewHolder;
import com.belrilin.modules.coupon.view.viewhoder.SuperHotViewHolder;
import com.lorridor.base.BaseRecyclerViewAdapter;
import com.lorridor.bean.CouponItem;
import com.lorridor.network.bean.MiddleDetialResp;

import java.util.List;

public class SuperHotAdapter extends BaseRecyclerViewAdapter {
    private static final int TYPE_ITEM = 65538;
    private static final int TYPE_BANNER = 65539;

    private List<CouponItem> items;
    private List<MiddleDetialResp> bannerList;

    private SuperHotBannerViewHolder bannerHolder;

    private SparseArray<CouponItem> itemMap = new SparseArray<>();

    private int itemCount = -1;

    /**
     * Defaults to false, so no banner row appears until setShowBanner(true). The setter does not
     * reset itemCount, so the change applies only on the next rebuild.
     */
    private boolean showBanner = false;

    /**
     * Passed to each item holder at bind time; defaults to "1".
     */
    private String channel = "1";


    public SuperHotAdapter(Context context, List<MiddleDetialResp> bannerList) {
        super(context);
        setFooterText("已加载今日所有爆款商品");
        this.bannerList = bannerList;
    }

    public void setItems(List<CouponItem> items) {
        this.itemCount = -1;
        this.items = items;
    }

    public void appendItems(List<CouponItem> items) {
        // Resets itemCount even when nothing is added, forcing a rebuild on the next count.
        this.itemCount = -1;
        if (items != null && items.size() > 0) {
            // Adds to the list given to setItems, which must already be set and mutable.
            this.items.addAll(items);
        }
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setShowBanner(boolean showBanner) {
        this.showBanner = showBanner;
    }

    @Override
    public int getCustomItemCount() {
        if (itemCount < 0) {
            itemCount = 0;
            viewTypeCache.clear();
            if (showBanner) {
                if (bannerList != null && bannerList.size() > 0) {
                    viewTypeCache.put(itemCount, TYPE_BANNER);
                    itemCount++;
                }
            }
            if (items != null && items.size() > 0) {
                itemMap.clear();
                for (CouponItem item : items) {
                    // Example: with the banner shown and 5 items, the banner sits at 0 and the
                    // items at 1 to 5, for a count of 6.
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
            case TYPE_ITEM:
                ((SuperHotViewHolder) holder).bindItem(itemMap.get(position), channel);
                break;
            case TYPE_BANNER:
                // bannerHolder is normally already set by onCreateCustomItemViewHolder; this only
                // fills it if it is still null.
                if (bannerHolder == null) {
                    bannerHolder = (SuperHotBannerViewHolder) holder;
                }
                bannerHolder.bindBanners(bannerList, 6);
                break;
            default:
                break;
        }

    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomItemViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_ITEM:
                return new SuperHotViewHolder(context, parent);
            case TYPE_BANNER:
                if (bannerHolder == null) {
                    bannerHolder = new SuperHotBannerViewHolder(context, parent);
                }

                return bannerHolder;
            default:
                // Unknown view types yield no holder.
                return null;
        }
    }
}
