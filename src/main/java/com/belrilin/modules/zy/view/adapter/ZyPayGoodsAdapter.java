/*
 * Shows the goods to be paid for, one ZyPayGoodsItemViewHolder per CartGoodItemEntity, with the
 * footer row turned off.
 */
package com.belrilin.modules.zy.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.belrilin.modules.zy.entity.CartGoodItemEntity;
import com.belrilin.modules.zy.view.viewhoder.ZyPayGoodsItemViewHolder;
import com.lorridor.base.BaseRecyclerViewAdapter;

import java.util.List;

public class ZyPayGoodsAdapter extends BaseRecyclerViewAdapter {

    private List<CartGoodItemEntity> items;

    public ZyPayGoodsAdapter(Context context) {
        super(context);
        setUseFooter(false);
    }

    /**
     * Stores the list as given. Null is allowed and yields zero rows, and later changes the caller
     * makes to this same list appear on the next refresh.
     */
    public void setItems(List<CartGoodItemEntity> data) {
        items = data;
    }

    @Override
    public int getCustomItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    protected void onBindCustomItemView(RecyclerView.ViewHolder holder, int position) {
        ZyPayGoodsItemViewHolder vh = (ZyPayGoodsItemViewHolder) holder;
        // Each position's entity is passed straight to the holder, which does all the view work.
        vh.bindGoodItem(items.get(position));
    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomItemViewHolder(ViewGroup parent, int viewType) {
        return new ZyPayGoodsItemViewHolder(context, parent);
    }


}
