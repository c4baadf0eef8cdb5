/*
 * Lists shop search results, and when the search reports more results it adds one extra row at the
 * end that opens a full shop search for the same keyword. setData replaces the list, keyword and
 * more flag and resets the cached count. The next getCustomItemCount then rebuilds a
 * position-to-type table in viewTypeCache. onBindCustomItemView reads the type back from that
 * table to choose which holder method to call.
 */
package com.belrilin.modules.zy.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.belrilin.modules.zy.entity.FilterShopItemEntity;
import com.belrilin.modules.zy.view.viewhoder.SearchShopItemViewHolder;
import com.lorridor.R;
import com.lorridor.base.BaseRecyclerViewAdapter;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.utils.UIHelper;

import java.util.List;

public class SearchResultShopAdapter extends BaseRecyclerViewAdapter {
    private static final int TYPE_SHOP = 0x10002;
    private static final int TYPE_MORE = 0x10003;
    private List<FilterShopItemEntity> items;
    private String keyword;
    private boolean hasMore;
    /**
     * -1 means the count and the viewTypeCache table are stale and must be rebuilt.
     */
    private int itemCount = -1;

    public SearchResultShopAdapter(Context context) {
        super(context);
        setUseFooter(false);
    }

    /**
     * Only marks the count stale. The table is rebuilt lazily on the next count request.
     */
    public void setData(List<FilterShopItemEntity> items, String keyword, boolean hasMore) {
        this.items = items;
        this.keyword = keyword;
        this.hasMore = hasMore;
        itemCount = -1;
    }

    @Override
    public int getCustomItemCount() {
        if (itemCount < 0) {
            viewTypeCache.clear();
            itemCount = 0;
            // An empty or null list yields zero rows, even when hasMore is true. No lone "more"
            // row is added.
            if (items != null && items.size() > 0) {
                for (FilterShopItemEntity item : items) {
                    viewTypeCache.put(itemCount, TYPE_SHOP);
                    itemCount++;
                }
                // For example, with 3 shops and hasMore set, positions 0 to 2 are shop rows,
                // position 3 is the more row, and the count is 4.
                if (hasMore) {
                    viewTypeCache.put(itemCount, TYPE_MORE);
                    itemCount++;
                }
            }
        }
        return itemCount;
    }

    @Override
    protected void onBindCustomItemView(RecyclerView.ViewHolder viewHolder, int position) {
        int viewType = viewTypeCache.get(position);
        // The more row always sits after every shop, so for shop rows the position is a direct
        // index into items.
        if (viewType == TYPE_SHOP) {
            ((SearchShopItemViewHolder) viewHolder).bindShop(items.get(position));
        } else if (viewType == TYPE_MORE) {
            ((SearchMoreViewHolder) viewHolder).bind(keyword);
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomItemViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_SHOP) {
            return new SearchShopItemViewHolder(context, parent);
        } else if (viewType == TYPE_MORE) {
            return new SearchMoreViewHolder(context, parent);
        }
        return null;
    }

    /**
     * Carries no data of its own. The keyword arrives through bind and is captured by the click
     * listener.
     */
    class SearchMoreViewHolder extends BaseViewHolder {
        public SearchMoreViewHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.zy_vh_more_search_shop);
        }

        public void bind(String keyword) {
            itemView.setOnClickListener(v -> UIHelper.openZySearchShop(context, keyword));
        }
    }
}
