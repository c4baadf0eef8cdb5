/*
 * Lists coupon items with a single row type, drawn as list rows (CouponItemViewHolder) or as wall
 * cells (CouponWallItemViewHolder) depending on the flag given at construction. setItems and
 * appendItems mark the layout stale by setting itemCount to -1. getCustomItemCount then rebuilds
 * viewTypeCache and itemMap by position, and binding reads from them. pageName and showBadge are
 * passed to each holder on bind.
 */
package com.belrilin.modules.coupon.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.lorridor.base.BaseRecyclerViewAdapter;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.bean.CouponItem;
import com.lorridor.viewholder.CouponItemViewHolder;
import com.lorridor.viewholder.CouponWallItemViewHolder;

import java.util.List;

/**
 * Desc : 商品信息列表适配器
 */

public class BaseCouponListAdapter extends BaseRecyclerViewAdapter {
    //只支持ItemList
    public static final int TYPE_COUPON_ITEM = 0x10002;

    /**
     * Fixed for the adapter's whole life. Creation and binding branch on it the same way, so the
     * cast in onBindCustomItemView matches the holder that was created.
     */
    private boolean useListLayout;
    /**
     * A value of -1 means stale; the next getCustomItemCount rebuilds the maps and stores the
     * count here.
     */
    private int itemCount = -1;

    private List<CouponItem> items;

    private SparseArray<CouponItem> itemMap = new SparseArray<>();

    private String pageName;
    private boolean showBadge;


    public BaseCouponListAdapter(Context context, boolean useListLayout) {
        super(context);
        this.useListLayout = useListLayout;
    }

    public void setItems(List<CouponItem> items) {
        this.itemCount = -1;
        this.items = items;
    }

    /**
     * Appends into the current list, so setItems must first have supplied a non-null, mutable
     * list. Null or empty input leaves the cached count untouched.
     */
    public void appendItems(List<CouponItem> items) {
        if (items != null  && items.size() > 0) {
            this.itemCount = -1;
            this.items.addAll(items);
        }
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public void setShowBadge(boolean showBadge) {
        this.showBadge = showBadge;
    }

    @Override
    public int getCustomItemCount() {
        // For n items, positions 0 to n-1 map to TYPE_COUPON_ITEM and to the item at the same
        // index; for example, 3 items give a count of 3.
        if (itemCount < 0) {
            itemCount = 0;
            itemMap.clear();
            viewTypeCache.clear();
            if (items != null && items.size() > 0) {
                for (CouponItem item : items) {
                    viewTypeCache.put(itemCount, TYPE_COUPON_ITEM);
                    itemMap.put(itemCount, item);
                    itemCount++;
                }
            }
        }
        return itemCount;
    }

    @Override
    protected void onBindCustomItemView(RecyclerView.ViewHolder holder, int position) {
        // Only TYPE_COUPON_ITEM is handled; any other type binds nothing.
        switch (viewTypeCache.get(position)) {
            case TYPE_COUPON_ITEM:
                CouponItem item = itemMap.get(position);
                if (useListLayout) {
                    CouponItemViewHolder itemViewHolder = (CouponItemViewHolder)holder;
                    itemViewHolder.setSuperMode(showBadge);
                    itemViewHolder.setFromType(pageName);
                    itemViewHolder.bindItem(item, false);
                } else {
                    CouponWallItemViewHolder wallItemViewHolder = (CouponWallItemViewHolder) holder;
                    wallItemViewHolder.setIsSuper(showBadge);
                    wallItemViewHolder.setFromType(pageName);
                    wallItemViewHolder.bindItem(item);
                }
                break;
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomItemViewHolder(ViewGroup parent, int viewType) {
        // Any other view type returns null.
        BaseViewHolder holder = null;
        switch (viewType) {
            case TYPE_COUPON_ITEM:
                if (useListLayout) {
                    holder = new CouponItemViewHolder(context, parent);
                } else {
                    holder = new CouponWallItemViewHolder(context, parent);
                }
                break;
        }
        return holder;
    }
}
