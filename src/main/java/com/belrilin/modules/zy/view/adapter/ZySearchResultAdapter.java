/*
 * Lays out search results as an optional banner row, an optional top-shop row and then one row per
 * result item. Setters and appendItems only store data and set itemCount to -1. getCustomItemCount
 * then fills viewTypeCache with each position's type and itemMap with each item, and binding reads
 * both by position. Banners come from a cache read once in the constructor, so they stay the same
 * for the adapter's life.
 */
package com.belrilin.modules.zy.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.belrilin.modules.coupon.view.viewhoder.SearchResultBannerViewHolder;
import com.belrilin.modules.zy.entity.FilterShopItemEntity;
import com.belrilin.modules.zy.view.viewhoder.TopShopViewHolder;
import com.belrilin.modules.zy.view.viewhoder.ZySearchItemViewHolder;
import com.belrilin.utils.TradeUtils;
import com.velvovan.bean.ItemBean;
import com.lorridor.base.BaseRecyclerViewAdapter;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.network.bean.MiddleDetialResp;

import java.util.ArrayList;
import java.util.List;

public class ZySearchResultAdapter extends BaseRecyclerViewAdapter {

    // banner
    private static final int VIEW_TYPE_BANNER = 0x10002;

    private static final int VIEW_TYPE_TOP_SHOP = 0x10003;

    private static final int VIEW_TYPE_ITEM = 0x10004;


    /**
     * -1 means the position maps are stale and must be rebuilt on the next count call.
     */
    private int itemCount = -1;

    /**
     * Keyed by adapter position, not list index, because the banner and shop rows shift items
     * down.
     */
    private SparseArray<ItemBean> itemMap = new SparseArray<>();

    public ZySearchResultAdapter(Context context) {
        super(context);
        bannerList = TradeUtils.getCachedBannerItems(context);
    }

    private List<MiddleDetialResp> bannerList;

    private List<FilterShopItemEntity> shopItems;

    private boolean shopFlag;

    private String shopTitle;

    private List<ItemBean> items;

    private SearchResultBannerViewHolder bannerHolder;

    public void setItems(List<ItemBean> list) {
        itemCount = -1;
        this.items = list;
    }

    /**
     * Adds into the list held since setItems, so a list passed there grows as well. A null or
     * empty argument leaves the items alone but still forces a rebuild.
     */
    public void appendItems(List<ItemBean> list) {
        itemCount = -1;
        if (list != null && list.size() > 0) {
            if (this.items == null) {
                this.items = new ArrayList<>();
            }
            this.items.addAll(list);
        }
    }

    /**
     * The whole shop list, flag and title go to a single top-shop row, which appears only when the
     * list is non-empty.
     */
    public void setShopData(List<FilterShopItemEntity> list, boolean flag, String title) {
        itemCount = -1;
        this.shopItems = list;
        this.shopFlag = flag;
        this.shopTitle = title;
    }

    @Override
    public int getCustomItemCount() {
        if (itemCount < 0) {
            itemCount = 0;
            viewTypeCache.clear();
            itemMap.clear();

            // Rows are numbered in this order. With banners, no shops and three items, positions
            // are 0 banner and 1 to 3 items, for a count of 4. Adding shops gives 0 banner, 1
            // shops, 2 to 4 items.
            if (bannerList != null && bannerList.size() > 0) {
                viewTypeCache.put(itemCount, VIEW_TYPE_BANNER);
                itemCount++;
            }

            if (shopItems != null && shopItems.size() > 0) {
                viewTypeCache.put(itemCount, VIEW_TYPE_TOP_SHOP);
                itemCount++;
            }

            if (items != null && items.size() > 0) {
                for (ItemBean item : items) {
                    viewTypeCache.put(itemCount, VIEW_TYPE_ITEM);
                    itemMap.put(itemCount, item);
                    itemCount++;
                }
            }
        }
        return itemCount;
    }

    @Override
    protected void onBindCustomItemView(RecyclerView.ViewHolder holder, int position) {
        switch (viewTypeCache.get(position)) {
            case VIEW_TYPE_BANNER:
                ((SearchResultBannerViewHolder) holder).bindBanners(bannerList);
                break;
            case VIEW_TYPE_TOP_SHOP:
                ((TopShopViewHolder) holder).bindShops(shopItems, shopFlag, shopTitle);
                break;
            case VIEW_TYPE_ITEM:
                ((ZySearchItemViewHolder) holder).bindItem(itemMap.get(position));
                break;
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomItemViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;
        switch (viewType) {
            case VIEW_TYPE_BANNER:
                // The banner holder is kept and handed back on later requests while its view is
                // detached; otherwise a new one is made.
                if (bannerHolder == null || bannerHolder.itemView.getParent() != null)
                    bannerHolder = new SearchResultBannerViewHolder(context, parent);
                holder = bannerHolder;
                break;
            case VIEW_TYPE_TOP_SHOP:
                holder = new TopShopViewHolder(context, parent);
                break;
            case VIEW_TYPE_ITEM:
                holder = new ZySearchItemViewHolder(context, parent);
                break;
        }
        return holder;
    }

}
