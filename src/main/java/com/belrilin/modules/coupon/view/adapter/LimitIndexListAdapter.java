/*
 * Lists limited-time entries in which entities of type 4 become banner rows and every other entity
 * becomes a list row. Changes to the data reset count to -1. getCustomItemCount then rebuilds the
 * shared type map and two position-keyed caches, one for banners and one for items, which binding
 * reads by position.
 */
package com.belrilin.modules.coupon.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.belrilin.modules.coupon.entity.LimitTimeItemEntity;
import com.belrilin.modules.coupon.view.viewhoder.LimitListItemViewHolder;
import com.belrilin.modules.coupon.view.viewhoder.SinglePicViewHolder;
import com.lorridor.base.BaseRecyclerViewAdapter;
import com.lorridor.common.utils.FrescoUtils;

import java.util.List;

public class LimitIndexListAdapter extends BaseRecyclerViewAdapter {

    private static final int TYPE_ITEM = 65538;
    private static final int TYPE_BANNER = 65539;

    private List<LimitTimeItemEntity> entities;
    private SparseArray<LimitTimeItemEntity> itemCache = new SparseArray<>();
    private SparseArray<LimitTimeItemEntity> bannerCache = new SparseArray<>();

    public LimitIndexListAdapter(Context context) {
        super(context);
    }

    /**
     * Cached row count; -1 means the position maps must be rebuilt on the next count request.
     */
    int count = -1;

    public void setEntities(List<LimitTimeItemEntity> entities) {
        this.count = -1;
        this.entities = entities;
    }

    /**
     * Appends to the list given to setEntities, so that list must already be set and mutable.
     */
    public void appendEntities(List<LimitTimeItemEntity> entities) {
        if (entities != null && entities.size() > 0) {
            this.count = -1;
            this.entities.addAll(entities);
        }
    }

    @Override
    public int getCustomItemCount() {
        if (count < 0) {
            count = 0;
            viewTypeCache.clear();

            itemCache.clear();
            bannerCache.clear();

            // With no entities, the cleared maps are kept and the count stays 0.
            if (entities == null || entities.size() < 1) {
                return count;
            }

            for (LimitTimeItemEntity entity : entities) {
                // Null entries are skipped and take no position. For example, [item, null, type 4]
                // gives an item at 0, a banner at 1, and a count of 2.
                if (entity != null) {
                    if (entity.getType() == 4) {
                        viewTypeCache.put(count, TYPE_BANNER);
                        bannerCache.put(count, entity);
                        count++;
                    } else {
                        viewTypeCache.put(count, TYPE_ITEM);
                        itemCache.put(count, entity);
                        count++;
                    }
                }
            }
        }
        return count;
    }

    @Override
    protected void onBindCustomItemView(RecyclerView.ViewHolder holder, int position) {
        if (viewTypeCache.get(position) == TYPE_BANNER) {
            SinglePicViewHolder vh = (SinglePicViewHolder) holder;
            FrescoUtils.loadImage(vh.imageView, bannerCache.get(position).getBannerImage());
            // The banner entity is looked up again when the tap happens, using the position
            // captured at bind time.
            vh.imageView.setOnClickListener(view -> {
                vh.loadHotMenu(context, bannerCache.get(position).getItemId());
            });
        } else {
            LimitListItemViewHolder vh = (LimitListItemViewHolder) holder;
            // The second argument is always false for rows in this list.
            vh.bindEntity(itemCache.get(position), false);
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomItemViewHolder(ViewGroup parent, int viewType) {
        // Any type other than the banner type gets a list item holder.
        return viewType == TYPE_BANNER ? new SinglePicViewHolder(context, parent) : new LimitListItemViewHolder(context, parent);
    }
}
