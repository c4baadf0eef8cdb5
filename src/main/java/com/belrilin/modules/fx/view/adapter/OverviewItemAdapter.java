/*
 * Shows an optional title row followed by one row per item, mapping each adapter position to its
 * view type and entity in caches that are rebuilt lazily. setItems and setTitle only mark the
 * caches stale by setting itemCount to -1. The next getCustomItemCount call rebuilds viewTypeCache
 * and itemMap, and binding then reads both by position.
 */
package com.belrilin.modules.fx.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.belrilin.modules.fx.entity.OverviewItemEntity;
import com.belrilin.modules.fx.entity.OverviewTitleEntity;
import com.belrilin.modules.fx.view.viewholder.OverviewItemViewHolder;
import com.belrilin.modules.fx.view.viewholder.OverviewTitleViewHolder;
import com.lorridor.base.BaseRecyclerViewAdapter;

import java.util.List;

public class OverviewItemAdapter extends BaseRecyclerViewAdapter {
    /**
     * Two distinct view type ids, one for item rows and one for the title row.
     */
    private static final int VIEW_TYPE_ITEM = 65538;
    private static final int VIEW_TYPE_TITLE = 65539;

    private List<OverviewItemEntity> items;
    private OverviewTitleEntity title;

    /**
     * -1 marks the position caches as stale; any value from 0 up is a valid row count.
     */
    private int itemCount = -1;
    private SparseArray<OverviewItemEntity> itemMap = new SparseArray<>();

    public OverviewItemAdapter(Context context) {
        super(context);
        setUseFooter(false);
    }

    @Override
    public int getCustomItemCount() {
        // a negative count means the position-to-type cache must be rebuilt
        if (itemCount < 0) {
            itemCount = 0;
            // For example, a title plus three items puts the title at position 0 and the items at
            // 1 to 3, for a count of 4; without a title, the items take positions 0 to 2.
            viewTypeCache.clear();

            if (title != null) {
                viewTypeCache.put(itemCount, VIEW_TYPE_TITLE);
                itemCount++;
            }
            if (items != null && items.size() > 0) {
                itemMap.clear();
                for (OverviewItemEntity item : items) {
                    itemMap.put(itemCount, item);
                    viewTypeCache.put(itemCount, VIEW_TYPE_ITEM);
                    itemCount++;
                }
            }
        }
        return itemCount;
    }

    public void setItems(List<OverviewItemEntity> items) {
        this.itemCount = -1;
        this.items = items;
    }

    public void setTitle(OverviewTitleEntity title) {
        this.itemCount = -1;
        this.title = title;
    }

    @Override
    protected void onBindCustomItemView(RecyclerView.ViewHolder holder, int position) {
        // Relies on getCustomItemCount having rebuilt viewTypeCache since the last setter call.
        int viewType = viewTypeCache.get(position);
        if (viewType == VIEW_TYPE_TITLE) {
            ((OverviewTitleViewHolder) holder).bindEntity(title);
        } else if (viewType == VIEW_TYPE_ITEM) {
            ((OverviewItemViewHolder) holder).bindEntity(itemMap.get(position));
        }
    }


    @Override
    protected RecyclerView.ViewHolder onCreateCustomItemViewHolder(ViewGroup parent, int viewType) {
        return viewType == VIEW_TYPE_TITLE ? new OverviewTitleViewHolder(context, parent) : viewType == VIEW_TYPE_ITEM ? new OverviewItemViewHolder(context, parent) : null;
    }
}
