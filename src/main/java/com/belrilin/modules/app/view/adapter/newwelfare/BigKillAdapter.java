/*
 * Shows each RedDialogResp.ListEntity in a BigKillViewHolder and hands every holder the same
 * Dialog along with its entry; every position uses the same holder type.
 */
package com.belrilin.modules.app.view.adapter.newwelfare;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.belrilin.modules.app.view.viewholder.newwelfare.BigKillViewHolder;
import com.lorridor.base.BaseRecyclerViewAdapter;
import com.lorridor.bean.RedDialogResp;

import java.util.List;

public class BigKillAdapter extends BaseRecyclerViewAdapter {

    private List<RedDialogResp.ListEntity> items;

    private Dialog dialog;

    public BigKillAdapter(Context context, List<RedDialogResp.ListEntity> items, Dialog dialog) {
        super(context);
        this.items = items;
        this.dialog = dialog;
        setUseFooter(false);
    }

    @Override
    public int getCustomItemCount() {
        // The count is recomputed from the list on every call, and the inherited viewTypeCache is
        // emptied each time because no per-position types are recorded; a null list gives zero
        // rows.
        viewTypeCache.clear();
        return items != null ? items.size() : 0;
    }

    @Override
    protected void onBindCustomItemView(RecyclerView.ViewHolder holder, int position) {
        ((BigKillViewHolder) holder).bindData(items.get(position), dialog);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomItemViewHolder(ViewGroup parent, int viewType) {
        return new BigKillViewHolder(context, parent);
    }
}
