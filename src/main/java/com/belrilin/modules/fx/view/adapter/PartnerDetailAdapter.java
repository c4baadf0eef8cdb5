/*
 * Wraps a list of vertical alignment entries in the shared base adapter with its footer turned
 * off, one row per entry, each bound through a PartnerDetailViewHolder.
 */
package com.belrilin.modules.fx.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.belrilin.modules.fx.entity.AgentDetialEntity;
import com.belrilin.modules.fx.view.viewholder.PartnerDetailViewHolder;
import com.lorridor.base.BaseRecyclerViewAdapter;

import java.util.List;

public class PartnerDetailAdapter extends BaseRecyclerViewAdapter {

    private List<AgentDetialEntity.AgentsEntity.DetailEntity.VerticalAlignmentEntity> items;

    public PartnerDetailAdapter(Context context, List<AgentDetialEntity.AgentsEntity.DetailEntity.VerticalAlignmentEntity> items) {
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
        ((PartnerDetailViewHolder) holder).bindVerticalAlignment(items.get(position));
    }

    /**
     * There is a single view type, so every row gets a PartnerDetailViewHolder whatever viewType
     * is passed.
     */
    @Override
    protected RecyclerView.ViewHolder onCreateCustomItemViewHolder(ViewGroup parent, int viewType) {
        return new PartnerDetailViewHolder(context, parent);
    }
}
