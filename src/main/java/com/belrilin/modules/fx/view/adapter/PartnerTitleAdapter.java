/*
 * Wraps a list of horizontal alignment entries in the shared base adapter with its footer turned
 * off, one row per entry, each bound through a PartnerTitleViewHolder.
 */
package com.belrilin.modules.fx.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.belrilin.modules.fx.entity.AgentDetialEntity;
import com.belrilin.modules.fx.view.viewholder.PartnerTitleViewHolder;
import com.lorridor.base.BaseRecyclerViewAdapter;

import java.util.List;

public class PartnerTitleAdapter  extends BaseRecyclerViewAdapter {
    private List<AgentDetialEntity.AgentsEntity.DetailEntity.HorizontalAlignmentEntity> items;

    public PartnerTitleAdapter(Context context, List<AgentDetialEntity.AgentsEntity.DetailEntity.HorizontalAlignmentEntity> items) {
        super(context);
        this.items = items;
        setUseFooter(false);
    }

    /**
     * A null list gives zero rows.
     */
    @Override
    public int getCustomItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Each row binds the entry at the same position in items.
     */
    @Override
    protected void onBindCustomItemView(RecyclerView.ViewHolder holder, int position) {
        ((PartnerTitleViewHolder) holder).bindHorizontalAlignment(items.get(position));
    }

    /**
     * There is a single view type, so every row gets a PartnerTitleViewHolder whatever viewType is
     * passed.
     */
    @Override
    protected RecyclerView.ViewHolder onCreateCustomItemViewHolder(ViewGroup parent, int viewType) {
        return new PartnerTitleViewHolder(context, parent);
    }
}
