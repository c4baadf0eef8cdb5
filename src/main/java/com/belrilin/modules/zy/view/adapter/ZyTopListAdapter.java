/*
 * Shows a ranked list in which the first three rows carry a rank badge image and later rows hide
 * it; positions map directly to list indexes.
 */
package com.belrilin.modules.zy.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.belrilin.modules.zy.entity.TopListItemEntity;
import com.belrilin.modules.zy.view.viewhoder.ZyTopListViewHolder;
import com.lorridor.R;
import com.lorridor.base.BaseRecyclerViewAdapter;

import java.util.List;

public class ZyTopListAdapter extends BaseRecyclerViewAdapter {


    private List<TopListItemEntity> items;

    public ZyTopListAdapter(Context context) {
        super(context);
    }


    public void setItems(List<TopListItemEntity> list) {
        this.items = list;
    }

    /**
     * Adds into the list from setItems, which must be non-null and growable; a null argument is
     * ignored.
     */
    public void appendItems(List<TopListItemEntity> list) {
        if (list != null) {
            this.items.addAll(list);
        }
    }

    @Override
    public int getCustomItemCount() {
        viewTypeCache.clear();
        return items != null ? items.size() : 0;
    }

    @Override
    protected void onBindCustomItemView(RecyclerView.ViewHolder holder, int position) {
        ZyTopListViewHolder blhHolder = (ZyTopListViewHolder) holder;
        blhHolder.bindEntity(items.get(position));
        // Visibility is reset before the switch because holders are recycled. A holder last bound
        // at position 5 has its badge GONE and would keep it hidden if reused at position 0.
        blhHolder.sdvTag.setVisibility(View.VISIBLE);
        switch (position) {
            case 0:
                blhHolder.sdvTag.setImageResource(R.drawable.ic_top1);
                break;
            case 1:
                blhHolder.sdvTag.setImageResource(R.drawable.ic_top2);
                break;
            case 2:
                blhHolder.sdvTag.setImageResource(R.drawable.ic_top3);
                break;
            default:
                blhHolder.sdvTag.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomItemViewHolder(ViewGroup parent, int viewType) {
        return new ZyTopListViewHolder(context, parent);
    }

}
