/*
 * Lays out a list made of an optional banner, an optional tip line, the main coupon items, a
 * "more" tip row, and then pre-sale items shown either as activity cells or as coupon rows. The
 * row-changing setters set itemCount to -1, and getCustomItemCount rebuilds viewTypeCache and
 * itemMap from the current lists in that fixed order. Binding reads those maps and the display
 * flags, which are set separately. Holder creation makes one holder per type but reuses the banner
 * holder while its view is detached. appendItems extends the pre-sale list and skips item ids
 * already recorded.
 */
package com.belrilin.modules.coupon.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.belrilin.modules.coupon.view.viewhoder.CouponItemActivityViewHolder;
import com.belrilin.modules.coupon.view.viewhoder.MoreCouponTipViewHolder;
import com.belrilin.modules.coupon.view.viewhoder.SearchRecommendTipViewHolder;
import com.belrilin.modules.coupon.view.viewhoder.SearchResultBannerViewHolder;
import com.lorridor.base.BaseRecyclerViewAdapter;
import com.lorridor.bean.CouponItem;
import com.lorridor.common.utils.AppLog;
import com.lorridor.network.bean.MiddleDetialResp;
import com.lorridor.viewholder.CouponItemViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SingleItemAdapter extends BaseRecyclerViewAdapter {

    public static final int TYPE_COUPON = 65538;
    public static final int TYPE_MORE_TIP = 65539;
    public static final int TYPE_BANNER = 65540;
    public static final int TYPE_SEARCH_TIP = 65541;
    public static final int TYPE_ACTIVITY = 65542;

    private List<CouponItem> items;
    private List<MiddleDetialResp> bannerList;
    /**
     * Rows placed after the more-tip row; this is the only list that appendItems grows.
     */
    private List<CouponItem> preSaleItems;
    // ids already shown, used to skip duplicates when appending
    private List<String> itemIds;
    /**
     * A non-empty tip adds a search-tip row. setTipText does not reset itemCount, so the row
     * appears only on the next rebuild triggered by another setter.
     */
    private String tipText;
    private SearchResultBannerViewHolder bannerHolder;
    private boolean showPrice;
    private boolean showGoodSource;
    private SparseArray<CouponItem> itemMap = new SparseArray<>();

    private String searchKeyword;
    /**
     * Used as the good-source text when showGoodSource is off or the item's source number is zero.
     */
    private String fallbackText;

    private SparseArray<CouponItem> extraItemMap = new SparseArray<>();

    private int itemCount = -1;

    public SingleItemAdapter(Context context) {
        super(context);
    }

    public void setTipText(String tipText) {
        this.tipText = tipText;
    }

    /**
     * itemIds is rebuilt only from a non-empty list; a null or empty list leaves the previously
     * recorded ids in place.
     */
    public void setPreSaleItems(List<CouponItem> preSaleItems) {
        this.itemCount = -1;
        if (preSaleItems != null && preSaleItems.size() > 0) {
            itemIds = new ArrayList<>();
            for (CouponItem item : preSaleItems) {
                itemIds.add(item.getItemId());
            }
        }
        this.preSaleItems = preSaleItems;
    }

    public void setItems(List<CouponItem> items) {
        this.itemCount = -1;
        this.items = items;
    }

    public void setFallbackText(String fallbackText) {
        this.fallbackText = fallbackText;
    }

    public void setBannerList(List<MiddleDetialResp> bannerList) {
        this.itemCount = -1;
        this.bannerList = bannerList;
    }

    /**
     * Expects setPreSaleItems to have been given a non-empty, mutable list, because ids are
     * checked against itemIds and new items are added to preSaleItems. Duplicates are logged and
     * dropped. For example, if ids a and b are recorded and a, b and c are appended, only c is
     * added.
     */
    public void appendItems(List<CouponItem> items) {
        if (items != null && items.size() > 0) {
            this.itemCount = -1;
            for (CouponItem couponItem: items) {
                if (this.itemIds.contains(couponItem.getItemId())) {
                    AppLog.logTrace("重复ItemId", couponItem.getItemId());
                } else {
                    itemIds.add(couponItem.getItemId());
                    preSaleItems.add(couponItem);
                }
            }
        }
    }
    public void setSearchKeyword(String searchKeyword) {
        this.searchKeyword = searchKeyword;
    }

    public void setShowPrice(boolean showPrice) {
        this.showPrice = showPrice;
    }

    public void setShowGoodSource(boolean showGoodSource) {
        this.showGoodSource = showGoodSource;
    }

    @Override
    public int getCustomItemCount() {
        if (itemCount < 0) {
            itemCount = 0;
            itemMap.clear();
            extraItemMap.clear();
            viewTypeCache.clear();
            if (bannerList != null && bannerList.size() > 0) {
                viewTypeCache.put(itemCount, TYPE_BANNER);
                itemCount++;
            }
            if (!TextUtils.isEmpty(tipText)) {
                viewTypeCache.put(itemCount, TYPE_SEARCH_TIP);
                itemCount++;
            }
            if (items != null && items.size() > 0) {
                for (CouponItem couponItem : items) {
                    viewTypeCache.put(itemCount, TYPE_COUPON);
                    itemMap.put(itemCount, couponItem);
                    itemCount++;
                }
            }
            // The more-tip row appears only when both the main list and the pre-sale list have
            // items. Example: a banner, a tip, 2 items and 3 pre-sale items give banner 0, tip 1,
            // coupons 2 and 3, more-tip 4, pre-sale 5 to 7, for a count of 8.
            if (items != null && items.size() > 0
                    && preSaleItems != null && preSaleItems.size() > 0) {
                viewTypeCache.put(itemCount, TYPE_MORE_TIP);
                itemCount++;
            }
            if (preSaleItems != null && preSaleItems.size() > 0) {
                for (CouponItem couponItem: preSaleItems) {
                    // A pre-sale item whose pre-info has an isPreCell value of 1 becomes an
                    // activity row; all other pre-sale items use the coupon row.
                    if (couponItem.getPreInfoBean() != null
                            && couponItem.getPreInfoBean().getIsPreCell() == 1) {
                        viewTypeCache.put(itemCount, TYPE_ACTIVITY);
                    } else {
                        viewTypeCache.put(itemCount, TYPE_COUPON);
                    }
                    itemMap.put(itemCount, couponItem);
                    itemCount++;
                }
            }
        }
        return itemCount;
    }

    @Override
    protected void onBindCustomItemView(RecyclerView.ViewHolder holder, int position) {
        CouponItem couponItem;
        switch (viewTypeCache.get(position)) {
            case TYPE_COUPON:
                couponItem = itemMap.get(position);
                ((CouponItemViewHolder) holder).setSuperMode(showPrice);
                ((CouponItemViewHolder) holder).setFromType(searchKeyword);
                // A non-zero source number is passed as text; otherwise fallbackText is passed.
                if (showGoodSource && couponItem != null && couponItem.getGoodSource() != 0) {
                    ((CouponItemViewHolder) holder).setGoodSource(couponItem.getGoodSource() + "");
                } else {
                    ((CouponItemViewHolder) holder).setGoodSource(fallbackText);
                }
                ((CouponItemViewHolder) holder).bindItem(couponItem, showGoodSource);
                break;
            case TYPE_BANNER:
                ((SearchResultBannerViewHolder) holder).bindBanners(bannerList);
                break;
            case TYPE_SEARCH_TIP:
                ((SearchRecommendTipViewHolder) holder).recommendTipText.setText(tipText);
                break;
            case TYPE_ACTIVITY:
                ((CouponItemActivityViewHolder) holder).bindData(itemMap.get(position));
                break;
            // The more-tip row falls through to here and gets no binding.
            default:
                break;
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomItemViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_COUPON:
                return new CouponItemViewHolder(context, parent);
            case TYPE_MORE_TIP:
                return new MoreCouponTipViewHolder(context, parent);
            case TYPE_BANNER:

                // The banner holder is kept and handed back on later requests while its view is
                // detached; otherwise a new one is made.
                if (bannerHolder == null || bannerHolder.itemView.getParent() != null) {
                    bannerHolder = new SearchResultBannerViewHolder(context, parent);
                }
                return bannerHolder;
            case TYPE_SEARCH_TIP:
                return new SearchRecommendTipViewHolder(context, parent);
            case TYPE_ACTIVITY:
                return new CouponItemActivityViewHolder(context, parent);
            default:
                // Unknown view types yield no holder.
                return null;
        }
    }

}
