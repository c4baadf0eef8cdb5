/*
 * Lists subsidy entries in a single row type. setItems and a non-empty appendItems reset
 * itemCount, and the next count fills a slot-to-bean map and the type cache in list order, with
 * binding dispatching on that cached type.
 */
package com.lorridor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.lorridor.base.BaseRecyclerViewAdapter;
import com.lorridor.bean.SubsidyBean;
import com.lorridor.viewholder.SubsidyViewHolder;

import java.util.List;

public class SubsudyAdapter extends BaseRecyclerViewAdapter {

    private static final int TYPE_SUBSIDY = 0x00010002;
    private List<SubsidyBean> items;
    private SparseArray<SubsidyBean>beanByPosition = new SparseArray<>();
    private int itemCount = -1;

    public SubsudyAdapter(Context context) {
        super(context);
    }

    /**
     * Null is accepted and yields 0 rows on the next count.
     */
    public void setItems(List<SubsidyBean> items) {
        itemCount = -1;
        this.items = items;
    }

    public void appendItems(List<SubsidyBean> list) {
        // Requires an earlier setItems with a non-null list; null or empty pages leave the count
        // untouched.
        if (list != null && list.size() > 0) {
            itemCount = -1;
            items.addAll(list);
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomItemViewHolder(ViewGroup parent, int viewType) {
      // Any other view type yields null.
      return viewType == TYPE_SUBSIDY ? new SubsidyViewHolder(context, parent) : null;
    }

    @Override
    public int getCustomItemCount() {
        if (itemCount < 0) {
            itemCount = 0;
            beanByPosition.clear();
            if(null != items && items.size() > 0) {
              for (SubsidyBean subsidyBean : items) {
                beanByPosition.put(itemCount, subsidyBean);
                viewTypeCache.put(itemCount, TYPE_SUBSIDY);
                itemCount ++;
              }
            }
        }
        return itemCount;
    }

    @Override
    protected void onBindCustomItemView(RecyclerView.ViewHolder holder, int position) {
        switch (viewTypeCache.get(position)) {
            case TYPE_SUBSIDY:
                final SubsidyViewHolder subsidyViewHolder = (SubsidyViewHolder) holder;
                // Reads the list directly instead of beanByPosition. Slots are filled in list
                // order from 0, so both give the same bean.
                subsidyViewHolder.fillData(items.get(position));
                break;
            default:
                break;
        }
    }
}
