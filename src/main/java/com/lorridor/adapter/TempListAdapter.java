/*
 * Lists template items in a RecyclerView built on BaseRecyclerViewAdapter. The custom item count
 * is computed lazily: setItems and appendItems mark it stale with -1. The next getCustomItemCount
 * walks the list and stores each item and its view type by position, in itemMap and in the
 * inherited viewTypeCache. Binding then looks up the cached type and hands the item at that
 * position to a TempListViewHolder.
 */
package com.lorridor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.lorridor.base.BaseRecyclerViewAdapter;
import com.lorridor.bean.TempListItemBean;
import com.lorridor.viewholder.TempListViewHolder;

import java.util.List;

public class TempListAdapter extends BaseRecyclerViewAdapter {

    public final static int TYPE_TEMP_ITEM = 0x00010002;

    private SparseArray<TempListItemBean> itemMap = new SparseArray<>();
    private List<TempListItemBean> items;
    /**
     * -1 means the position maps must be rebuilt before the count is used.
     */
    private int itemCount = -1;

    public TempListAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindCustomItemView(RecyclerView.ViewHolder holder, int position) {
        int viewType = viewTypeCache.get(position);
        if(viewType == TYPE_TEMP_ITEM){
            TempListViewHolder viewHolder = (TempListViewHolder)holder;
            viewHolder.bindItem(itemMap.get(position));
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomItemViewHolder(ViewGroup parent, int viewType) {
        return new TempListViewHolder(context,parent);
    }

    @Override
    public int getCustomItemCount() {
        // Example: three items give positions 0 to 2 and a count of 3; a null or empty list gives
        // 0.
        if(itemCount < 0){
            itemCount = 0;
            itemMap.clear();
            if(null != items && items.size() > 0) {
                for(TempListItemBean item:items) {
                    itemMap.put(itemCount,item);
                    viewTypeCache.put(itemCount,TYPE_TEMP_ITEM);
                    itemCount++;
                }
            }
        }
        return itemCount;
    }

    public void setItems(List<TempListItemBean> items) {
        itemCount = -1;
        this.items = items;
    }
    /**
     * Adds into the list given to setItems, so setItems must have been called first.
     */
    public void appendItems(List<TempListItemBean> items) {
        itemCount = -1;
        this.items.addAll(items);
    }
}
