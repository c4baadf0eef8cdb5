/*
 * Shows the full flash-sale list, optionally headed by a row that runs a countdown from the server
 * time. Whenever itemCount is -1, getCustomItemCount rebuilds two position maps: viewTypeCache for
 * the row type and entriesByPosition for the entry. Because of the second map, binding can ignore
 * the header offset. setItems and addItems mark the count stale. setServerTime must come before
 * the header binds, because startCountDown reads serverTime only at that moment.
 */
package com.velvovan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.belrilin.modules.zy.entity.FlashSaleListEntity;
import com.velvovan.viewholder.SeckillHeadViewHolder;
import com.velvovan.viewholder.SeckillListViewHolder;
import com.lorridor.base.BaseRecyclerViewAdapter;
import com.lorridor.uicomoponent.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SeckillListAdapter extends BaseRecyclerViewAdapter {

    private static final int ITEM_TYPE_SECKILL = 0x10002;
    private static final int ITEM_TYPE_HEAD = 0x10003;

    private int itemCount;
    private List<FlashSaleListEntity.ListEntity> items;
    /**
     * Only the value 1 adds a header row. The value is also passed on to each item's bind.
     */
    private int showHeader;
    private long serverTime;

    /**
     * Holds the most recently bound header, so refreshHeader can stop its countdown.
     */
    SeckillHeadViewHolder headHolder;

    private SparseArray<FlashSaleListEntity.ListEntity> entriesByPosition = new SparseArray<>();

    public SeckillListAdapter(Context context, int showHeader) {
        super(context);
        this.showHeader = showHeader;
        this.itemCount = -1;
    }

    public void setItems(List<FlashSaleListEntity.ListEntity> items) {
        this.itemCount = -1;
        this.items = items;
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    public void addItems(List<FlashSaleListEntity.ListEntity> items) {
        this.itemCount = -1;
        if (items != null && items.size() > 0) {
            // Appends to the list given earlier to setItems, or starts a new one if there is none.
            if (this.items == null) {
                this.items = new ArrayList<>();
            }
            this.items.addAll(items);
        }
    }

    @Override
    public int getCustomItemCount() {
        if (itemCount < 0) {
            itemCount = 0;
            viewTypeCache.clear();
            entriesByPosition.clear();
            if (items != null && items.size() > 0) {
                // With a header, entries shift down by one. For example, 2 entries give the header
                // at 0, entries at 1 and 2, and a count of 3.
                if (showHeader == 1) {
                    viewTypeCache.put(itemCount, ITEM_TYPE_HEAD);
                    itemCount++;
                }
                for (int i = 0; i < items.size(); ++i) {
                    entriesByPosition.put(itemCount, items.get(i));
                    viewTypeCache.put(itemCount, ITEM_TYPE_SECKILL);
                    itemCount++;
                }
            }
        }
        return itemCount;
    }

    @Override
    protected void onBindCustomItemView(RecyclerView.ViewHolder holder, int position) {
        switch (viewTypeCache.get(position)) {
            case ITEM_TYPE_SECKILL:
                // Looked up by position rather than by list index, so the header offset needs no
                // arithmetic. A missing entry leaves the row unbound.
                FlashSaleListEntity.ListEntity entry = entriesByPosition.get(position);
                if (entry != null) {
                    SeckillListViewHolder viewHolder = (SeckillListViewHolder) holder;
                    viewHolder.bindFlashSaleItem(entry, showHeader);
                }
                break;
            case ITEM_TYPE_HEAD:
                headHolder = (SeckillHeadViewHolder) holder;
                headHolder.startCountDown(serverTime);
                break;
            default:
                break;
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomItemViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;
        switch (viewType) {
            case ITEM_TYPE_SECKILL:
                holder = new SeckillListViewHolder(context, parent);
                break;
            case ITEM_TYPE_HEAD:
                holder = new SeckillHeadViewHolder(context, parent);
                break;
            default:
                break;
        }
        return holder;
    }

    public void refreshHeader() {
        // Does nothing until a header row has been bound at least once.
        if (headHolder != null) {
            headHolder.cancelCountDown();
        }
    }
}
