/*
 * Shows a plain list of shop search results, one row and one holder type per shop, with no footer;
 * positions map straight to list indexes.
 */
package com.belrilin.modules.zy.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.belrilin.modules.zy.entity.FilterShopItemEntity;
import com.belrilin.modules.zy.view.viewhoder.SearchShopItemViewHolder;
import com.lorridor.base.BaseRecyclerViewAdapter;

import java.util.List;

public class ZySearchShopAdapter extends BaseRecyclerViewAdapter {

    private List<FilterShopItemEntity> items;

    public ZySearchShopAdapter(Context context) {
        super(context);
        setUseFooter(false);
    }

    public void setItems(List<FilterShopItemEntity> list) {
        items = list;
    }

    /**
     * Needs setItems to have stored a non-null list that can grow, since items are added into it.
     */
    public void appendItems(List<FilterShopItemEntity> list) {
        if (list != null && list.size() > 0) {
            items.addAll(list);
        }
    }

    @Override
    public int getCustomItemCount() {
        // No per-position types are recorded, so the cache is cleared on every count call.
        viewTypeCache.clear();
        return items == null ? 0 : items.size();
    }

    @Override
    protected void onBindCustomItemView(RecyclerView.ViewHolder holder, int position) {
        ((SearchShopItemViewHolder) holder).bindShop(items.get(position));
    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomItemViewHolder(ViewGroup parent, int viewType) {
        return new SearchShopItemViewHolder(context, parent);
    }

}
