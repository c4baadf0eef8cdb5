/*
 * Lists search results as an optional banner row at position 0, taken from the banners given at
 * construction, followed by one row per item. getCustomItemCount rebuilds the position-to-type
 * cache and the position-to-item map after setItems, or a non-empty appendItems, marks the count
 * stale. Item rows hand their filling to the item holder, and the banner row hands its filling to
 * the banner holder.
 */
package com.belrilin.modules.coupon.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.belrilin.modules.coupon.entity.WphItemEntity;
import com.belrilin.modules.coupon.view.viewhoder.SearchResultBannerViewHolder;
import com.belrilin.modules.coupon.view.viewhoder.WphSearchItemViewHolder;
import com.lorridor.base.BaseRecyclerViewAdapter;
import com.lorridor.network.bean.MiddleDetialResp;

import java.util.List;

public class WphListAdapter extends BaseRecyclerViewAdapter {

    /**
     * A value of -1 means the count must be rebuilt; calling appendItems with nothing to add
     * leaves the cached layout as it is.
     */
    private int cachedCount = -1;
    private List<WphItemEntity> items;
    private List<MiddleDetialResp> banners;
    private SparseArray<WphItemEntity> itemEntities = new SparseArray<>();
    private SearchResultBannerViewHolder bannerViewHolder;
    private static final int viewTypeBanner = 65538;
    private static final int viewTypeItem = 65539;

    public WphListAdapter(Context context, List<MiddleDetialResp> banners) {
        super(context);
        this.banners = banners;
    }

    public void setItems(List<WphItemEntity> items) {
        cachedCount = -1;
        this.items = items;
    }

    public void appendItems(List<WphItemEntity> items) {
        if (items != null && items.size() > 0) {
            cachedCount = -1;
            // Items are added to the list object stored by setItems, so that list itself grows.
            this.items.addAll(items);
        }
    }

    @Override
    public int getCustomItemCount() {
        if (cachedCount < 0) {
            cachedCount = 0;
            // Both maps are cleared before refilling so that positions from an earlier, longer
            // list do not linger. For example, a banner plus two items gives the banner at 0,
            // items at 1 and 2, and a count of 3.
            itemEntities.clear();
            viewTypeCache.clear();

            if (banners != null && banners.size() > 0) {
                viewTypeCache.put(cachedCount, viewTypeBanner);
                cachedCount++;
            }

            if (items != null && items.size() > 0) {
                for (WphItemEntity item : items) {
                    itemEntities.put(cachedCount, item);
                    viewTypeCache.put(cachedCount, viewTypeItem);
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
            case viewTypeItem:
                WphSearchItemViewHolder searchItemViewHolder = (WphSearchItemViewHolder) holder;
                // The lookup uses the adapter position, which already includes the banner offset.
                WphItemEntity item = itemEntities.get(position);
                searchItemViewHolder.bindItem(item);
                break;
            case viewTypeBanner:
                ((SearchResultBannerViewHolder) holder).bindBanners(banners);
                break;
        }

    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomItemViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            default:
                break;
            case viewTypeItem:
                viewHolder = new WphSearchItemViewHolder(context, parent);
                break;
            case viewTypeBanner:
                // The banner holder is kept and returned on later banner requests while its view
                // is detached; otherwise a new one is made.
                if (bannerViewHolder == null || bannerViewHolder.itemView.getParent() != null) {
                    bannerViewHolder = new SearchResultBannerViewHolder(context, parent);
                }
                viewHolder = bannerViewHolder;
                break;
        }

        return viewHolder;
    }
}
