/*
 * Backs a flat list of CourseItemBean rows, each drawn by a CourseType2ViewHolder, where position
 * n binds the bean at index n of items. The constructor turns off the base adapter's footer.
 * Neither setItems nor addItems notifies the adapter, so callers must do that themselves.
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

public class CourseItemAdapter extends BaseAdapter {
    private List<CourseItemBean> items;

    public CourseItemAdapter(Context context) {
        super(context);
        setFooterEnabled(false);
    }

    public void setItems(List<CourseItemBean> items) {
        this.items = items;
    }

    /**
     * Creates an empty list even when the input is null or empty, then appends only non-empty
     * input.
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
        // Clears the base adapter's itemViewTypes on every count query, so no per-position type is
        // recorded there.
        itemViewTypes.clear();
        return items == null ? 0 : items.size();
    }

    @Override
    protected void onBindCustomItemView(RecyclerView.ViewHolder viewHolder, int position) {
        ((CourseType2ViewHolder)viewHolder).bindData(items.get(position));
    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomItemViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same holder.
        return new CourseType2ViewHolder(context, parent);
    }
}
