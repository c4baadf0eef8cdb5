/*
 * Displays GroupItemEntity items through CloudGroupListViewHolder, passing each holder its item,
 * the shared selectable flag and its position in bindData. Items and the flag are set from
 * outside, and neither setter notifies the adapter.
 */
package com.belrilin.modules.cloud.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.belrilin.modules.cloud.entity.GroupItemEntity;
import com.belrilin.modules.cloud.view.viewholder.CloudGroupListViewHolder;

import java.util.List;

public class GroupListAdapter extends RecyclerView.Adapter {
    private List<GroupItemEntity> items;
    /**
     * Starts as true, so holders are bound as selectable until setSelectable(false) is called.
     */
    private boolean selectable = true;
    private Context context;

    public GroupListAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<GroupItemEntity> items) {
        this.items = items;
    }

    /**
     * Returns the same list the adapter reads from, so changes the caller makes show up on the
     * next bind.
     */
    public List<GroupItemEntity> getItems() {
        return items;
    }


    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        return createGroupViewHolder(parent, i);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        bindGroupViewHolder((CloudGroupListViewHolder) holder, i);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero items.
        return items != null ? items.size() : 0 ;
    }

    @NonNull
    public CloudGroupListViewHolder createGroupViewHolder(@NonNull ViewGroup parent, int i) {
        return new CloudGroupListViewHolder(context, parent);
    }

    public void bindGroupViewHolder(@NonNull CloudGroupListViewHolder holder, int i) {
        holder.bindData(items.get(i),selectable,i);
    }
}
