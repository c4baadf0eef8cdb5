/*
 * Lists share entries in a single row type, TYPE_SHARE. setItems and appendItems reset itemCount,
 * so the next count rebuilds the slot-to-entry map, and binding reads entries from that map rather
 * than from the list.
 */
package com.lorridor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.lorridor.base.BaseRecyclerViewAdapter;
import com.lorridor.bean.ShareItemInfo;
import com.lorridor.viewholder.ShareItemViewHolder;

import java.util.List;

public class ShareListAdapter extends BaseRecyclerViewAdapter {
    List<ShareItemInfo> items;
    public static final int TYPE_SHARE = 2;
    SparseArray<ShareItemInfo>infoByPosition = new SparseArray<>();
    private int itemCount = -1;

    public ShareListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getCustomItemCount() {
        // A list of 3 entries fills slots 0 to 2 and returns 3; a null or empty list returns 0.
        if (itemCount < 0) {
            itemCount = 0;
            infoByPosition.clear();
            if(null != items && items.size() > 0) {
                for(ShareItemInfo shareItemInfo : items) {
                    infoByPosition.put(itemCount, shareItemInfo);
                    viewTypeCache.put(itemCount, TYPE_SHARE);
                    itemCount++;
                }
            }
        }
        return itemCount;
    }

    @Override
    protected void onBindCustomItemView(RecyclerView.ViewHolder holder, int position) {
        // A slot not recorded as TYPE_SHARE is left unbound.
        if (viewTypeCache.get(position) == TYPE_SHARE) {
            bindItem(holder, position);
        }
    }

    private void bindItem(RecyclerView.ViewHolder holder, int position) {
        ShareItemViewHolder shareItemViewHolder = (ShareItemViewHolder) holder;
        shareItemViewHolder.fillData(infoByPosition.get(position));
    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomItemViewHolder(ViewGroup parent, int viewType) {

        ShareItemViewHolder shareItemViewHolder = new ShareItemViewHolder(context,parent);
        return shareItemViewHolder;
    }

    public List<ShareItemInfo> getItems() {
        return items;
    }

    public void setItems(List<ShareItemInfo> items) {
        itemCount = -1;
        this.items = items;
    }

    public void appendItems(List<ShareItemInfo> list) {
        // The count is reset even for a null list. A non-null list is added into the list from
        // setItems, which must therefore be non-null.
        itemCount = -1;
        if(null != list) {
            this.items.addAll(list);
        }
    }
}
