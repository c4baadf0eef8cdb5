/*
 * Shows a list of sort options and reports taps to a listener. The entry whose sort value equals
 * sortKey is coloured red and the others dark. The list and listener come from the constructor,
 * while sortKey must be set before any row binds because binding compares against it with equals.
 */
package com.belrilin.modules.coupon.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrilin.modules.coupon.entity.SortItemEntity;
import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;

import java.util.List;

public class SortItemAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<SortItemEntity> sortEntities;
    private String sortKey;

    private OnSortItemClickListener listener;

    /**
     * Does not rebind existing rows; the new key shows only as rows are bound again.
     */
    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }

    public SortItemAdapter(Context context, List<SortItemEntity> sortEntities, OnSortItemClickListener listener) {
        this.context = context;
        this.sortEntities = sortEntities;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return createSortViewHolder(viewGroup, i);
    }

    @NonNull
    public SortItemViewHolder createSortViewHolder(@NonNull ViewGroup viewGroup, int viewType){
        return new SortItemViewHolder(context, viewGroup);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        bindSortItem((SortItemViewHolder)holder, i);
    }

    public void bindSortItem(@NonNull SortItemViewHolder holder, int position) {
        // sortKey is the receiver of equals, so a null key fails here, while a null sort value on
        // an entity simply compares as unequal.
        holder.titleView.setTextColor(ContextCompat.getColor(context,
                sortKey.equals(sortEntities.get(position).getSort()) ? R.color.color_FF0000 : R.color.color_141414));
        holder.titleView.setText(sortEntities.get(position).getSortText());
        // The click handler captures the position at bind time, and the next bind of this holder
        // replaces it.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(sortEntities.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return sortEntities != null ? sortEntities.size() : 0;
    }

    class SortItemViewHolder extends BaseViewHolder {
        TextView titleView;
        public SortItemViewHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.coupon_vh_sort_item);
            titleView = itemView.findViewById(R.id.tv_title);
        }
    }

    /**
     * Receives the entity of the tapped row.
     */
    public interface OnSortItemClickListener {
        void onItemClick(SortItemEntity sortItemEntity);
    }

}
