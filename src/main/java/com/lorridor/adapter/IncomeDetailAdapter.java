/*
 * Feeds IncomeDetailBean rows to BaseRecyclerViewAdapter, building one IncomeListViewHolder per
 * bean with a single view type. setBeans must be given a non-null list before the list is laid
 * out, because getCustomItemCount reads beans.size() directly, and addBeans appends to that same
 * list.
 */
package com.lorridor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorridor.base.BaseRecyclerViewAdapter;
import com.lorridor.bean.IncomeDetailBean;
import com.lorridor.viewholder.IncomeListViewHolder;

import java.util.List;

public class IncomeDetailAdapter extends BaseRecyclerViewAdapter {
    private Context context;
    private List<IncomeDetailBean> beans;

    public IncomeDetailAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public void setBeans(List<IncomeDetailBean> beanList) {
        // The list is kept as passed; addBeans later appends to it.
        this.beans = beanList;
    }

    public void addBeans(List<IncomeDetailBean> beanList) {
        // Appends to the list from setBeans, so that call must come first; the caller notifies the
        // adapter.
        this.beans.addAll(beanList);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomItemViewHolder(ViewGroup parent, int viewType) {
        return new IncomeListViewHolder(context, parent);
    }

    @Override
    protected void onBindCustomItemView(RecyclerView.ViewHolder holder, int position) {
        IncomeListViewHolder h = (IncomeListViewHolder) holder;
        h.bindData(beans.get(position));
    }

    @Override
    public int getCustomItemCount() {
        return beans.size();
    }
}
