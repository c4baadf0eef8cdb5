/*
 * Backs a flat list of CourseItemBean rows drawn by CourseType3ViewHolder, where position n binds
 * the bean at index n of items. setItems keeps the caller's list reference, and addItems appends
 * to the held list, creating one first if none is held. Neither method notifies the adapter, so
 * the caller must refresh it after changing data.
 */
package com.lorridor.module.college.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.lorridor.module.college.bean.CourseItemBean;
import com.lorridor.module.college.view.viewholder.CourseType3ViewHolder;
import com.lorridor.uicomoponent.appcomponent.refreshlist.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class CourseItemType3Adapter extends BaseAdapter {
    private List<CourseItemBean> items;

    private SparseArray<CourseItemBean> beanByPosition = new SparseArray<>();




    public CourseItemType3Adapter(Context context) {
        super(context);
    }

    public void setItems(List<CourseItemBean> items) {
        this.items = items;
    }

    public void addItems(List<CourseItemBean> list) {
        // Creates an empty list even when the input is null or empty, so later count and bind
        // calls see an empty list.
        if (items == null) {
            items = new ArrayList<>();
        }
        if (list != null && list.size() > 0) {
            items.addAll(list);
        }
    }
    @Override
    public int getCustomItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    protected void onBindCustomItemView(RecyclerView.ViewHolder viewHolder, int position) {
        ((CourseType3ViewHolder)viewHolder).bindData(items.get(position));
    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomItemViewHolder(ViewGroup parent, int viewType) {
        // One holder type serves every row, whatever viewType is passed.
        return new CourseType3ViewHolder(context, parent);
    }
}
