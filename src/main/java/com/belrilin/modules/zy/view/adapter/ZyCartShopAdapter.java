/*
 * Shows the cart grouped by shop. Each position is bound through ZyCartShopItemViewHolder with its
 * shop entry and index. Unlike the other adapters here, it keeps the base adapter's footer
 * setting. setItems, appendItems and getItems all share the same live list.
 */
package com.belrilin.modules.zy.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.belrilin.modules.zy.entity.CartShopItemEntity;
import com.belrilin.modules.zy.view.viewhoder.ZyCartShopItemViewHolder;
import com.lorridor.base.BaseRecyclerViewAdapter;

import java.util.List;

public class ZyCartShopAdapter extends BaseRecyclerViewAdapter {
    private List<CartShopItemEntity> items;

    public void setItems(List<CartShopItemEntity> items) {
        this.items = items;
    }


    /**
     * Ignores null or empty input. Otherwise it adds into the list from setItems, which must
     * already be non-null.
     */
    public void appendItems(List<CartShopItemEntity> items) {
        if (items != null && items.size() > 0) {
            this.items.addAll(items);
        }
    }

    @Override
    public int getCustomItemCount() {
        // Empties viewTypeCache each time the count is asked for, so no position-to-type entries
        // are kept here.
        viewTypeCache.clear();
        return items == null ? 0 : items.size();
    }

    /**
     * Returns the live list, so changes the caller makes show up in this adapter.
     */
    public List<CartShopItemEntity> getItems() {
        return items;
    }

    public ZyCartShopAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindCustomItemView(RecyclerView.ViewHolder viewHolder, int position) {
        ((ZyCartShopItemViewHolder) viewHolder).bindShopItem(items.get(position), position);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomItemViewHolder(ViewGroup parent, int viewType) {
        return new ZyCartShopItemViewHolder(context, parent);
    }
}
