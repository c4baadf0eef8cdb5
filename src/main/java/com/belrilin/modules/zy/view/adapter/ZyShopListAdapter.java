/*
 * Shows a shop list with one row per shop. It caches the row count and each position's view type
 * until setItems or appendItems mark them stale by setting itemCount back to -1.
 */
package com.belrilin.modules.zy.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.belrilin.modules.zy.entity.FilterShopItemEntity;
import com.belrilin.modules.zy.view.viewhoder.ZyShopListViewHolder;
import com.lorridor.base.BaseRecyclerViewAdapter;

import java.util.List;

public class ZyShopListAdapter extends BaseRecyclerViewAdapter {

    private static final int VIEW_TYPE_SHOP = 0x10002;

    private int itemCount = -1;

    private List<FilterShopItemEntity> shopItems;

    public ZyShopListAdapter(Context context) {
        super(context);
    }

    public void setItems(List<FilterShopItemEntity> list) {
        itemCount = -1;
        this.shopItems = list;
    }

    /**
     * Needs a non-null list from setItems and a non-null argument, as items are added into the
     * stored list.
     */
    public void appendItems(List<FilterShopItemEntity> list) {
        itemCount = -1;
        this.shopItems.addAll(list);
    }

    @Override
    public int getCustomItemCount() {
        if (itemCount < 0) {
            itemCount = 0;
            viewTypeCache.clear();
            if (shopItems != null && shopItems.size() > 0) {
                // The entity is unused here. With no header rows each position equals its list
                // index, which onBindCustomItemView relies on.
                for (FilterShopItemEntity entity : shopItems) {
                    viewTypeCache.put(itemCount, VIEW_TYPE_SHOP);
                    itemCount++;
                }
            }
        }
        return itemCount;
    }

    @Override
    protected void onBindCustomItemView(RecyclerView.ViewHolder holder, int position) {
        if (viewTypeCache.get(position) == VIEW_TYPE_SHOP) {
            ((ZyShopListViewHolder) holder).bindEntity(shopItems.get(position));
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomItemViewHolder(ViewGroup parent, int viewType) {
        return viewType == VIEW_TYPE_SHOP ? new ZyShopListViewHolder(context, parent) : null;
    }

}
