/*
 * Shows one level of categories, marks the one whose id matches selectedCid, and posts a category
 * event with the enclosing level ids when a row is tapped. setData replaces the list and the ids
 * without notifying RecyclerView, so the caller must refresh the adapter afterwards. A null list
 * yields zero rows.
 */
package com.belrilin.modules.coupon.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.belrilin.modules.coupon.entity.event.MeituanCateEvent;
import com.belrilin.modules.coupon.entity.meituan.CategoryItemEntity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MeituanCateItemAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<CategoryItemEntity> items;
    /**
     * -1 means no category is marked selected.
     */
    private int selectedCid = -1;
    private int firstLevelId = -1;
    private int secondLevelId = -1;

    public MeituanCateItemAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<CategoryItemEntity> items, int firstLevelId, int selectedCid, int secondLevelId) {
        this.items = items;
        this.firstLevelId = firstLevelId;
        this.selectedCid = selectedCid;
        this.secondLevelId = secondLevelId;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createCateHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindCateHolder((CategoryViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    public CategoryViewHolder createCateHolder(@NonNull ViewGroup parent, int viewType) {
        return new CategoryViewHolder(context, parent);
    }

    public void bindCateHolder(@NonNull CategoryViewHolder holder, int position) {
        CategoryItemEntity entity = items.get(position);
        holder.titleView.setText(entity.getName());
        // The row is selected only when an id has been chosen (above -1) and it equals this
        // entity's cid; otherwise the selection is cleared, so a reused holder drops a previous
        // mark.
        holder.titleView.setSelected(selectedCid > -1 && entity.getCid() == selectedCid);
        holder.itemView.setOnClickListener(v -> {
            // The event carries the second-level id, the first-level id and the tapped entity, in
            // that order.
            EventBus.getDefault().post(new MeituanCateEvent(secondLevelId, firstLevelId, entity));
        });
    }
}
