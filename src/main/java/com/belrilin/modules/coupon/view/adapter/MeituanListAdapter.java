/*
 * Builds a list of an optional banner row followed by one row per item entity, using
 * BaseRecyclerViewAdapter's custom-item hooks. The setters and appendItems replace or extend the
 * data and set itemCount to -1. The next getCustomItemCount call then rebuilds the
 * position-to-type map and the position-to-entity map. Binding and holder creation read those
 * maps, so the count must be recomputed after a data change before rows are bound.
 */
package com.belrilin.modules.coupon.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.belrilin.modules.coupon.entity.meituan.MeituanItemEntity;
import com.belrilin.modules.coupon.view.viewhoder.SearchResultBannerViewHolder;
import com.lorridor.base.BaseRecyclerViewAdapter;
import com.lorridor.network.bean.MiddleDetialResp;

import java.util.List;

public class MeituanListAdapter extends BaseRecyclerViewAdapter {

    private List<MiddleDetialResp> bannerList;
    private List<MeituanItemEntity> itemList;
    private static final int TYPE_BANNER = 65538;
    private static final int TYPE_ITEM = 65539;

    /**
     * Maps an adapter position to the entity shown there; it is filled only in getCustomItemCount.
     */
    private SparseArray<MeituanItemEntity> itemEntities = new SparseArray<>();

    // -1 means the cached row layout has to be rebuilt
    private int itemCount = -1;

    private boolean showDetails = true;


    public MeituanListAdapter(Context context) {
        super(context);
    }

    public void setBannerList(List<MiddleDetialResp> bannerList) {
        this.itemCount = -1;
        this.bannerList = bannerList;
    }

    public void setItemList(List<MeituanItemEntity> itemList) {
        this.itemCount = -1;
        this.itemList = itemList;
    }

    /**
     * Does not reset itemCount. The flag is read at bind time, so rows that are already bound keep
     * the old setting until they are rebound.
     */
    public void setShowDetails(boolean showDetails) {
        this.showDetails = showDetails;
    }

    /**
     * Adds to the list passed to setItemList, so that list must already be set and mutable.
     */
    public void appendItems(List<MeituanItemEntity> items) {
        if (items != null) {
            itemCount = -1;
            itemList.addAll(items);
        }
    }

    @Override
    public int getCustomItemCount() {
        if (itemCount < 0) {
            itemCount = 0;
            itemEntities.clear();
            viewTypeCache.clear();

            // Example: a banner list and three items give position 0 as the banner and positions 1
            // to 3 as items, for a count of 4.
            if (bannerList != null && bannerList.size() > 0) {
                viewTypeCache.put(itemCount, TYPE_BANNER);
                itemCount++;
            }
            if (itemList != null && itemList.size() > 0) {
                for (MeituanItemEntity meituanItemEntity: itemList) {
                    viewTypeCache.put(itemCount, TYPE_ITEM);
                    itemEntities.put(itemCount, meituanItemEntity);
                    itemCount++;
                }
            }
        }
        return itemCount;
    }

    @Override
    protected void onBindCustomItemView(RecyclerView.ViewHolder holder, int position) {
        // Any position not typed as an item is bound as the banner, and every banner row gets the
        // whole banner list.
        if (viewTypeCache.get(position) == TYPE_ITEM) {
            ((MeituanItemViewHolder) holder).bindEntity(itemEntities.get(position), showDetails);
        } else {
            ((SearchResultBannerViewHolder) holder).bindBanners(bannerList);
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomItemViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_ITEM ? new MeituanItemViewHolder(context, parent)
                : new SearchResultBannerViewHolder(context, parent);
    }
}
