/*
 * Shows a fixed list of InviteUserItemEntity objects given at construction, binding each one to an
 * InviteUserViewHolder by position.
 */
package com.belrilin.modules.app.view.adapter.nrw;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.belrilin.modules.app.entity.nrw.InviteUserItemEntity;
import com.belrilin.modules.app.view.viewholder.nrw.InviteUserViewHolder;
import com.lorridor.base.BaseRecyclerViewAdapter;

import java.util.List;

public class InviteUserAdapter extends BaseRecyclerViewAdapter {

    private List<InviteUserItemEntity> items;

    public InviteUserAdapter(Context context, List<InviteUserItemEntity> items) {
        super(context);
        this.items = items;
    }

    @Override
    public int getCustomItemCount() {
        // A null list yields zero rows; unlike the other counting methods here, this one leaves
        // viewTypeCache untouched.
        return items != null ? items.size() : 0;
    }

    @Override
    protected void onBindCustomItemView(RecyclerView.ViewHolder holder, int position) {
        ((InviteUserViewHolder) holder).bind(items.get(position));
    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomItemViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same holder class.
        return new InviteUserViewHolder(context, parent);
    }

}
