/*
 * Shows income entries in a RecyclerView, where the first bean gets a top-style row and each other
 * bean a plain item row. getItemCount lazily builds two position-indexed tables, view types and
 * beans, and the other callbacks read from them, so they depend on getItemCount having run first.
 * An observer registered in the constructor marks the tables stale when notifyDataSetChanged is
 * called.
 */
package com.lorridor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.ViewGroup;

import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.bean.InComeBean;
import com.lorridor.viewholder.IncomeItemTopViewHolder;
import com.lorridor.viewholder.IncomeItemViewHolder;

import java.util.List;

public class IncomeListAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<InComeBean> beans;
    private SparseIntArray viewTypes = new SparseIntArray();
    /**
     * Bean shown at each position, filled together with viewTypes.
     */
    private SparseArray<InComeBean> beansByPosition = new SparseArray<>();
    /**
     * -1 marks the tables as stale; getItemCount rebuilds them on its next call.
     */
    private int rowCount = -1;
    private static final int TYPE_TOP = 1;
    private static final int TYPE_ITEM = 2;

    public IncomeListAdapter(Context context, List<InComeBean> beans) {
        this.context = context;
        this.beans = beans;
        this.rowCount = -1;
        // Only the full-change callback is overridden, so range notifications such as
        // notifyItemInserted do not reset rowCount.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                rowCount = -1;
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A position missing from the table reads as 0, which matches neither type, so nothing is
        // bound.
        if (viewTypes.get(position) == TYPE_TOP) {
            ((IncomeItemTopViewHolder) holder).bindData(beansByPosition.get(position));
        } else if (viewTypes.get(position) == TYPE_ITEM) {
            ((IncomeItemViewHolder) holder).bindData(beansByPosition.get(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // SparseIntArray returns 0 for a position that is not in the table.
        return viewTypes.get(position);
    }

    @Override
    public int getItemCount() {
        // The tables are built on the first call after construction or notifyDataSetChanged, which
        // resets rowCount, so the rows reflect beans as they are then. Example: 3 beans put the top
        // row at 0 and item rows at 1 and 2, for a count of 3.
        if (rowCount < 0) {
            rowCount = 0;
            viewTypes.clear();
            beansByPosition.clear();
            if (beans != null && beans.size() > 0) {
                for (int j = 0; j < beans.size(); j++) {
                    if (j == 0) {
                        viewTypes.put(rowCount, TYPE_TOP);
                    } else {
                        viewTypes.put(rowCount, TYPE_ITEM);
                    }
                    beansByPosition.put(rowCount, beans.get(j));
                    rowCount++;
                }
            }
        }
        return rowCount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A view type other than the two listed returns null.
        BaseViewHolder holder = null;
        switch (viewType) {
            case TYPE_TOP:
                holder = new IncomeItemTopViewHolder(context, parent);
                break;
            case TYPE_ITEM:
                holder = new IncomeItemViewHolder(context, parent);
                break;
        }
        return holder;
    }
}
