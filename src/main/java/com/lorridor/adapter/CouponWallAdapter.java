/*
 * Lists coupon items as a wall of rows and records the time each position was last bound.
 * setCoupons and appendCoupons store data and mark the position cache stale. The next
 * getCustomItemCount call rebuilds viewTypeCache and itemsByPosition and clears the bind times.
 * appendCoupons skips items whose item id is already stored.
 */
package com.lorridor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.lorridor.base.BaseActivity;
import com.lorridor.base.BaseRecyclerViewAdapter;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.bean.CouponItem;
import com.lorridor.common.utils.AppLog;
import com.lorridor.viewholder.CouponCoverImageViewHolder;
import com.lorridor.viewholder.CouponWallItemViewHolder;
import com.lorridor.viewholder.JumpSuperViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CouponWallAdapter extends BaseRecyclerViewAdapter {
    /**
     * getCustomItemCount assigns only TYPE_ITEM; cover-image and jump-super holders are built only
     * if one of those types is requested.
     */
    public static final int TYPE_COVER_IMAGE = 0x1;
    public static final int TYPE_ITEM = 0x2;
    public static final int TYPE_JUMP_SUPER = 0x3;

    private List<CouponItem> coupons;
    private List<String> itemIds;

    private SparseArray<CouponItem> itemsByPosition = new SparseArray<>();
    /**
     * Milliseconds from System.currentTimeMillis at the latest bind of each position; emptied when
     * positions are rebuilt or resetBindTimes is called.
     */
    private SparseArray<Long> bindTimes = new SparseArray<>();
    private int cachedCount = -1;
    private boolean highlighted = false;
    private String source = "";

    public CouponWallAdapter(Context context) {
        super(context);
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    @Override
    public int getCustomItemCount() {
        if (cachedCount < 0) {
            cachedCount = 0;
            clearBindTimes();
            bindTimes.clear();
            if (coupons != null && coupons.size() > 0) {
                // Cleared only when there are coupons; with none the count is 0, so no stale entry
                // is bound.
                itemsByPosition.clear();
                for (CouponItem item : coupons) {
                    viewTypeCache.put(cachedCount, TYPE_ITEM);
                    itemsByPosition.put(cachedCount, item);
                    cachedCount++;
                }
            }
        }
        return cachedCount;
    }

    @Override
    protected void onBindCustomItemView(RecyclerView.ViewHolder holder, int position) {
        // Only TYPE_ITEM rows are bound; any other type is left as created.
        switch (getItemViewType(position)) {
            case TYPE_ITEM:
                bindItem(holder, position);
                break;
        }
    }

    private void bindItem(RecyclerView.ViewHolder holder, int position) {
        CouponWallItemViewHolder viewHolder = (CouponWallItemViewHolder) holder;
        // Recorded before the holder is filled, so it marks when this position was last put on
        // screen.
        bindTimes.put(position, System.currentTimeMillis());
        viewHolder.setIsSuper(highlighted);
        viewHolder.setFromType(source);
        viewHolder.bindItem(itemsByPosition.get(position));
    }

    public void resetBindTimes() {
        clearBindTimes();
    }

    private void clearBindTimes() {
        if (bindTimes.size() > 0) {
            bindTimes.clear();
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomItemViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder = null;
        switch (viewType) {
            case TYPE_COVER_IMAGE:
                viewHolder = new CouponCoverImageViewHolder(context, parent);
                break;
            case TYPE_ITEM:
                viewHolder = new CouponWallItemViewHolder(context, parent);
                break;
            case TYPE_JUMP_SUPER:
                viewHolder = new JumpSuperViewHolder(context, parent);
                break;
        }

        return viewHolder;
    }

    public List<CouponItem> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<CouponItem> coupons) {
        ((BaseActivity)context).hideProgress();
        cachedCount = -1;
        if (coupons != null) {
            // Rebuilt only for a non-null list, and the new list itself is not deduplicated.
            itemIds = new ArrayList<>();
            for (CouponItem item : coupons) {
                itemIds.add(item.getItemId());
            }
        }
        this.coupons = coupons;
    }

    public void appendCoupons(List<CouponItem> coupons) {
        cachedCount = -1;
        if (coupons != null && coupons.size() > 0) {
            for (CouponItem item : coupons) {
                // Requires an earlier setCoupons with a non-null, growable list. For example, with
                // ids A and B stored, a batch of B and C adds only C.
                if (itemIds.contains(item.getItemId())) {
                    AppLog.logTrace("重复ItemId", item.getItemId());
                } else {
                    itemIds.add(item.getItemId());
                    this.coupons.add(item);
                }
            }
        }
    }
}
