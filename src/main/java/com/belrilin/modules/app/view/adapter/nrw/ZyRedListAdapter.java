/*
 * Shows ZyRedItemEntity entries, one row each; setItems replaces the list and addItems extends it.
 * getCustomItemCount rebuilds viewTypeCache and itemCache only when itemCount is -1, which both
 * list setters force, and the bind and create methods read those tables by position and type.
 */
package com.belrilin.modules.app.view.adapter.nrw;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.belrilin.modules.app.view.viewholder.nrw.ZyRedListViewHolder;
import com.belrilin.modules.zy.entity.ZyRedItemEntity;
import com.belrilin.modules.zy.view.viewhoder.ZyRedBomViewHolder;
import com.lorridor.base.BaseRecyclerViewAdapter;

import java.util.List;

public class ZyRedListAdapter extends BaseRecyclerViewAdapter {

    private final int VIEW_TYPE_ZY_RED_LIST = 65538;
    private final int VIEW_TYPE_ZY_BOM = 65539;

    private List<ZyRedItemEntity> items;
    private boolean enabled;
    /**
     * -1 marks the layout as stale; the next count rebuilds both caches.
     */
    private int itemCount = -1;
    private SparseArray<ZyRedItemEntity> itemCache = new SparseArray<>();
    
    public ZyRedListAdapter(Context context) {
        super(context);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setItems(List<ZyRedItemEntity> items) {
        itemCount = -1;
        this.items = items;
    }

    /**
     * Appends into the list from setItems, which must already be a list that supports addAll; null
     * or empty input changes nothing, including the cached count.
     */
    public void addItems(List<ZyRedItemEntity> list) {
        if (list != null && list.size() > 0) {
            itemCount = -1;
            items.addAll(list);
        }
    }

    @Override
    public int getCustomItemCount() {
        if (itemCount < 0) {
            itemCount = 0;
            viewTypeCache.clear();
            itemCache.clear();
            if (items != null && items.size() > 0) {
                for (ZyRedItemEntity entity : items) {
                    viewTypeCache.put(itemCount, VIEW_TYPE_ZY_RED_LIST);
                    itemCache.put(itemCount, entity);
                    itemCount++;
                }
            }
        }
        return itemCount;
    }

    @Override
    protected void onBindCustomItemView(RecyclerView.ViewHolder holder, int position) {
        // Only rows typed as list entries are bound with an item; any other type is left unbound.
        if (viewTypeCache.get(position) == VIEW_TYPE_ZY_RED_LIST) {
            ((ZyRedListViewHolder) holder).bindItem(itemCache.get(position));
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomItemViewHolder(ViewGroup parent, int viewType) {
        // The list type gets a ZyRedListViewHolder, and any other type gets a ZyRedBomViewHolder.
        return viewType == VIEW_TYPE_ZY_RED_LIST ? new ZyRedListViewHolder(context, parent) : new ZyRedBomViewHolder(context, parent);
    }

}
