/*
 * Backs a flat list of CourseItemBean rows drawn by CourseType2ViewHolder, with position n bound
 * to the bean at index n of items. Unlike CourseItemAdapter, it keeps the base adapter's footer
 * setting and view-type map as they are. setItems swaps the held list reference, and addItems
 * appends to it; neither one notifies the adapter.
 */
package com.lorridor.module.college.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorridor.module.college.bean.CourseItemBean;
import com.lorridor.module.college.view.viewholder.CourseType2ViewHolder;
import com.lorridor.uicomoponent.appcomponent.refreshlist.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class CourseItemType2Adapter extends BaseAdapter {
    private List<CourseItemBean> items;

    public CourseItemType2Adapter(Context context) {
        super(context);
    }

    public void setItems(List<CourseItemBean> items) {
        this.items = items;
    }

    public void addItems(List<CourseItemBean> list) {
        // A list is created even when the input is null or empty, so later count and bind calls
        // see an empty list.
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
        ((CourseType2ViewHolder)viewHolder).bindData(items.get(position));
    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomItemViewHolder(ViewGroup parent, int viewType) {
        // Every row gets a CourseType2ViewHolder, regardless of viewType.
        return new CourseType2ViewHolder(context, parent);
    }
}
