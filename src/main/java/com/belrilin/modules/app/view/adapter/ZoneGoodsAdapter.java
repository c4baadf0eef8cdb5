/*
 * Shows a list of ZoneSlideItemEntity objects, one ZoneGoodsViewHolder per entry; the framework
 * callbacks delegate to the public createHolder and bindHolder methods, which do the actual work.
 */
package com.belrilin.modules.app.view.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.belrilin.modules.app.entity.zone.ZoneSlideItemEntity;
import com.belrilin.modules.app.view.viewholder.ZoneGoodsViewHolder;

import java.util.List;

public class ZoneGoodsAdapter extends RecyclerView.Adapter {

    private List<ZoneSlideItemEntity> items;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((ZoneGoodsViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public ZoneGoodsAdapter(List<ZoneSlideItemEntity> items) {
        this.items = items;
    }

    @NonNull
    public ZoneGoodsViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        return new ZoneGoodsViewHolder(parent.getContext(), parent);
    }

    public void bindHolder(@NonNull ZoneGoodsViewHolder holder, int position) {
        // A single entry stretches to the parent width, while two or more entries size to their
        // content; the layout params are written back so the width change takes effect on a reused
        // view.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        layoutParams.width = items.size() == 1 ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        holder.itemView.setLayoutParams(layoutParams);
        holder.bindData(items.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so bindHolder is never reached for it.
        return items == null ? 0 : items.size();
    }
}
