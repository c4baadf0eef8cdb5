/*
 * Shows shops at payment time, one ZyPayShopItemViewHolder per MultiCheckListBean, and exposes the
 * current list through getItems.
 */
package com.belrilin.modules.zy.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.belrilin.modules.zy.entity.MultiCheckListBean;
import com.belrilin.modules.zy.view.viewhoder.ZyPayShopItemViewHolder;
import com.lorridor.base.BaseRecyclerViewAdapter;

import java.util.List;

public class ZyPayShopAdapter extends BaseRecyclerViewAdapter {
    private List<MultiCheckListBean> items;

    public ZyPayShopAdapter(Context context) {
        super(context);
    }

    /**
     * Accepts null, which brings the row count down to zero.
     */
    public void setItems(List<MultiCheckListBean> items) {
        this.items = items;
    }


    /**
     * Unlike setItems, null or empty input is ignored, so the previous shops stay; for example,
     * replaceItems with an empty list keeps three existing rows.
     */
    public void replaceItems(List<MultiCheckListBean> items) {
        if (items != null && items.size() > 0) {
            this.items = items;
        }
    }

    @Override
    public int getCustomItemCount() {
        viewTypeCache.clear();
        return items != null ? items.size() : 0;
    }

    /**
     * Returns the stored list itself, so changes the caller makes affect what this adapter binds.
     */
    public List<MultiCheckListBean> getItems(){
        return this.items;
    }

    @Override
    protected void onBindCustomItemView(RecyclerView.ViewHolder holder, int position) {
        ZyPayShopItemViewHolder vh = (ZyPayShopItemViewHolder) holder;
        vh.bindShop(items.get(position));
    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomItemViewHolder(ViewGroup parent, int viewType) {
        return new ZyPayShopItemViewHolder(context, parent);
    }
}
