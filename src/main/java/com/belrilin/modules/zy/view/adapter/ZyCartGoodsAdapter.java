/*
 * Shows the goods in a cart. Each row is bound with its item, its position and a shared mode value
 * that the owner sets. Neither setter refreshes the list itself, so the caller has to trigger a
 * redraw after changing the mode or the items.
 */
package com.belrilin.modules.zy.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.belrilin.modules.zy.entity.CartGoodItemEntity;
import com.belrilin.modules.zy.view.viewhoder.ZyCartGoodsItemViewHolder;
import com.lorridor.base.BaseRecyclerViewAdapter;

import java.util.List;

public class ZyCartGoodsAdapter extends BaseRecyclerViewAdapter {
    private List<CartGoodItemEntity> items;
    /**
     * Passed unchanged to every row's bind call, so changing it affects all rows on their next
     * bind.
     */
    private int mode;

    public ZyCartGoodsAdapter(Context context) {
        super(context);
        setUseFooter(false);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setItems(List<CartGoodItemEntity> items) {
        this.items = items;
    }

    @Override
    public int getCustomItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    protected void onBindCustomItemView(RecyclerView.ViewHolder viewHolder, int position) {
        ((ZyCartGoodsItemViewHolder) viewHolder).bindCartGoods(items.get(position), position, mode);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomItemViewHolder(ViewGroup parent, int viewType) {
        return new ZyCartGoodsItemViewHolder(context, parent);
    }
}
