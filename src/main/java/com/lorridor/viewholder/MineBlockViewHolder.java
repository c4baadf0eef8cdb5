/*
 * Inflates a mine page section with a title, a show-detail text and a nested RecyclerView. The
 * holder sets no layout manager or adapter, so the caller must supply both before any items
 * appear.
 */
package com.lorridor.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;

/**
 * 我的-区域
 */

public class MineBlockViewHolder extends BaseViewHolder {
    public TextView titleView;
    public TextView showDetailView;
    public RecyclerView recyclerView;

    public MineBlockViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.view_new_block);
        titleView = (TextView) itemView.findViewById(R.id.tv_title);
        showDetailView = (TextView) itemView.findViewById(R.id.tv_show_detail);
        recyclerView = (RecyclerView) itemView.findViewById(R.id.recycler_view);
    }
}
