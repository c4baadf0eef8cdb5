/*
 * Backs a flat list of CourseItemBean rows drawn by CourseType1ViewHolder, where each position
 * binds the bean at the same index in items. setItems replaces the held list reference, and
 * addItems appends to it, creating a list if none is held. Neither method notifies the adapter, so
 * callers must refresh it after a change.
 */
package com.lorridor.module.college.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorridor.module.college.bean.CourseItemBean;
import com.lorridor.module.college.view.viewholder.CourseType1ViewHolder;
import com.lorridor.uicomoponent.appcomponent.refreshlist.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class CourseItemType1Adapter extends BaseAdapter {
    private List<CourseItemBean> items;
    private final int viewType = 1;

    public CourseItemType1Adapter(Context context) {
        super(context);
    }

    public void setItems(List<CourseItemBean> items) {
        this.items = items;
    }

    /**
     * Null or empty input still leaves a non-null empty list behind when none was held.
     */
    public void addItems(List<CourseItemBean> list) {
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
        ((CourseType1ViewHolder)viewHolder).bindData(items.get(position));
    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomItemViewHolder(ViewGroup parent, int viewType) {
        // Every row gets a CourseType1ViewHolder, whatever viewType is passed.
        return new CourseType1ViewHolder(context, parent);
    }
}
