/*
 * Lists coupon items for a channel. Channel type "2" switches rows to SaleListViewHolder layouts,
 * and long lists change layout partway down. setCoupons and appendCoupons store data and mark the
 * position cache stale. getCustomItemCount then rebuilds the position-to-type and position-to-item
 * maps that the create and bind callbacks read. appendCoupons skips items whose item id is already
 * present.
 */
package com.lorridor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.lorridor.base.BaseActivity;
import com.lorridor.base.BaseRecyclerViewAdapter;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.bean.CouponItem;
import com.lorridor.common.utils.AppLog;
import com.lorridor.viewholder.ChannelViewHolder;
import com.lorridor.viewholder.SaleListViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ChannelAdapter extends BaseRecyclerViewAdapter {
    /**
     * Stored per position in viewTypeCache and matched in both onCreateCustomItemViewHolder and
     * onBindCustomItemView.
     */
    public static final int TYPE_CHANNEL = 0x1;
    public static final int TYPE_SALE = 0x2;

    private List<CouponItem> coupons;
    /**
     * Item ids seen since the last setCoupons; appendCoupons uses them to drop duplicates.
     */
    private List<String> itemIds;

    /**
     * The two maps are keyed by adapter position; each position appears in exactly one of them,
     * depending on its view type.
     */
    private SparseArray<CouponItem> channelItems = new SparseArray<>();
    private SparseArray<CouponItem> saleItems = new SparseArray<>();
    private int cachedCount = -1;
    /**
     * Passed to every holder on bind, as setIsSuper or setSuperMode.
     */
    private boolean highlighted = false;
    private String source = "";
    /**
     * Fixed at construction; the value "2" chooses sale-list layouts in the count, create and bind
     * paths.
     */
    private String channelType = "";

    public ChannelAdapter(Context context, String type) {
        super(context);
        channelType = type;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    @Override
    public int getCustomItemCount() {

        if (cachedCount < 0) {
            cachedCount = 0;
            // The maps are cleared only when there are coupons; with none the count is 0, so no
            // position is bound from the old entries.
            if (coupons != null && coupons.size() > 0) {
                channelItems.clear();
                saleItems.clear();
                for (int i =0; i < coupons.size(); i++) {
                    // In channel type "2" with more than 4 items, items from the 4th on use the sale layout
                    if ("2".equals(channelType)) {
                        // For example, with 6 coupons in type "2", indices 0 to 2 become
                        // TYPE_CHANNEL and 3 to 5 TYPE_SALE. With exactly 4 coupons all four stay
                        // TYPE_CHANNEL, because the split needs more than 4.
                        if (coupons.size() > 4 && i >= 3) {
                            viewTypeCache.put(cachedCount, TYPE_SALE);
                            saleItems.put(cachedCount, coupons.get(i));
                            cachedCount++;
                        } else {
                            viewTypeCache.put(cachedCount, TYPE_CHANNEL);
                            channelItems.put(cachedCount, coupons.get(i));
                            cachedCount++;
                        }
                    } else {
                        viewTypeCache.put(cachedCount, TYPE_CHANNEL);
                        channelItems.put(cachedCount, coupons.get(i));
                        cachedCount++;
                    }
                }
            }
        }
        return cachedCount;
    }

    @Override
    protected void onBindCustomItemView(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_CHANNEL:
                // In type "2" even TYPE_CHANNEL rows use SaleListViewHolder, matching the mode-1
                // holder built in onCreateCustomItemViewHolder; the cast depends on that pairing.
                if ("2".equals(channelType)) {
                    SaleListViewHolder viewHolder = (SaleListViewHolder) holder;
                    viewHolder.setSuperMode(highlighted);
                    viewHolder.setFromType(source);
                    viewHolder.bindData(channelItems.get(position), position);
                } else {
                    ChannelViewHolder viewHolder = (ChannelViewHolder) holder;
                    viewHolder.setIsSuper(highlighted);
                    viewHolder.setFromType(source);
                    viewHolder.bindData(channelItems.get(position));
                }
                break;
            case TYPE_SALE:
                SaleListViewHolder viewHolder = (SaleListViewHolder) holder;
                viewHolder.setSuperMode(highlighted);
                viewHolder.setFromType(source);
                viewHolder.bindData(saleItems.get(position), position);
                break;
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomItemViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder = null;
        switch (viewType) {
            case TYPE_CHANNEL:
                if ("2".equals(channelType)) {
                    // The third argument picks the sale holder's mode: 1 for the leading channel
                    // rows, 2 for TYPE_SALE rows.
                    viewHolder = new SaleListViewHolder(context, parent, 1);
                } else {
                    viewHolder = new ChannelViewHolder(context, parent);
                }
                break;
            case TYPE_SALE:
                viewHolder = new SaleListViewHolder(context, parent, 2);
                break;
        }
        return viewHolder;
    }

    public List<CouponItem> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<CouponItem> coupons) {
        ((BaseActivity)context).hideProgress();
        cachedCount = -1;
        if (coupons != null) {
            // The id list is rebuilt only for a non-null list; setting null leaves the previous
            // ids in place. The new list itself is not checked for duplicates.
            itemIds = new ArrayList<>();
            for (CouponItem item : coupons) {
                itemIds.add(item.getItemId());
            }
        }
        this.coupons = coupons;
    }

    public void appendCoupons(List<CouponItem> coupons) {
        cachedCount = -1;
        if (coupons != null && coupons.size() > 0) {
            for (CouponItem item : coupons) {
                // Requires an earlier setCoupons with a non-null, growable list. For example, if
                // ids A and B are stored and the new batch is B and C, only C is added and B is
                // logged.
                if (itemIds.contains(item.getItemId())) {
                    AppLog.logTrace("重复ItemId", item.getItemId());
                } else {
                    itemIds.add(item.getItemId());
                    this.coupons.add(item);
                }
            }
        }
    }
}
