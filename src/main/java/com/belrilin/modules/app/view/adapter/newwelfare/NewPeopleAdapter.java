/*
 * Lays out a WelfareBean as an optional header row, one row per ItemsEntity and an optional footer
 * row, and passes the Dialog to the item and footer holders. getCustomItemCount computes the
 * positions once into viewTypeCache and itemsByPosition; onBindCustomItemView and
 * onCreateCustomItemViewHolder then branch on the stored view type. Nothing resets itemCount, so
 * later changes to the bean do not alter the row layout.
 */
package com.belrilin.modules.app.view.adapter.newwelfare;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.belrilin.modules.app.view.viewholder.newwelfare.BottomItemViewHolder;
import com.belrilin.modules.app.view.viewholder.newwelfare.TopItemViewHolder;
import com.belrilin.modules.app.view.viewholder.newwelfare.WelfareHeadViewHolder;
import com.lorridor.base.BaseRecyclerViewAdapter;
import com.lorridor.bean.WelfareBean;

import java.util.List;

public class NewPeopleAdapter extends BaseRecyclerViewAdapter {

    private WelfareBean welfare;
    private Dialog dialog;

    public NewPeopleAdapter(Context context, WelfareBean welfare, Dialog dialog) {
        super(context);
        this.welfare = welfare;
        this.dialog = dialog;
        setUseFooter(false);
    }

    /**
     * Stays -1 until the first count, after which it holds the computed total for good.
     */
    private int itemCount = -1;
    private final int VIEW_TYPE_HEAD = 65538;
    private final int VIEW_TYPE_TOP_ITEM = 65539;
    private final int VIEW_TYPE_FOOT = 65540;
    private SparseArray<WelfareBean.ItemsEntity> itemsByPosition = new SparseArray<>();
    private SparseArray<WelfareBean.ItemsEntity> extraItems = new SparseArray<>();

    @Override
    public int getCustomItemCount() {
        if (itemCount < 0) {
            itemCount = 0;
            viewTypeCache.clear();
            itemsByPosition.clear();
            extraItems.clear();
            if (welfare != null) {
                // The header appears only when both the title and the head value are non-empty
                // strings; if either is missing, the header is dropped and every later position
                // moves up by one.
                if (!TextUtils.isEmpty(welfare.getTitle()) && !TextUtils.isEmpty(welfare.getWxHead())) {
                    viewTypeCache.put(itemCount, VIEW_TYPE_HEAD);
                    itemCount++;
                }
                List<WelfareBean.ItemsEntity> items = welfare.getItems();
                if (items != null && items.size() > 0) {
                    for (WelfareBean.ItemsEntity entity: items) {
                        viewTypeCache.put(itemCount, VIEW_TYPE_TOP_ITEM);
                        itemsByPosition.put(itemCount, entity);
                        itemCount++;
                    }
                }
                // Example: a title and head, two items and a foot item give the header at 0, items
                // at 1 and 2, and the footer at 3, for a count of 4.
                if (welfare.getFootItem() != null) {
                    viewTypeCache.put(itemCount, VIEW_TYPE_FOOT);
                    itemCount++;
                }
            }
        }
        return itemCount;
    }

    @Override
    protected void onBindCustomItemView(RecyclerView.ViewHolder holder, int position) {
        // Any position not recorded as header or item falls through to the footer binding, which
        // reads the foot item straight from the bean rather than from a cache.
        if (viewTypeCache.get(position) == VIEW_TYPE_HEAD) {
            ((WelfareHeadViewHolder) holder).bindData(welfare);
        } else if (viewTypeCache.get(position) == VIEW_TYPE_TOP_ITEM) {
            ((TopItemViewHolder) holder).bindData(itemsByPosition.get(position), dialog);
        } else {
            ((BottomItemViewHolder) holder).bindData(welfare.getFootItem(), dialog);
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomItemViewHolder(ViewGroup parent, int viewType) {
        return viewType == VIEW_TYPE_HEAD ? new WelfareHeadViewHolder(context, parent) : viewType == VIEW_TYPE_TOP_ITEM? new TopItemViewHolder(context, parent) : new BottomItemViewHolder(context, parent);
    }
}
