/*
 * Binds a list of ZyRedBean items to ZyIndexRedViewHolder rows, passing each item together with
 * one shared showRed flag.
 */
package com.velvovan.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.velvovan.bean.ZyRedBean;
import com.velvovan.viewholder.ZyIndexRedViewHolder;

import java.util.List;

public class ZyRedIndexAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<ZyRedBean> items;

    public ZyRedIndexAdapter(Context context, List<ZyRedBean> list) {
        this.context = context;
        this.items = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ZyIndexRedViewHolder(context, parent);
    }
    /**
     * Read on each bind. setShowRed does not refresh rows itself, so only rows bound afterwards,
     * or a notify call, pick up the change.
     */
    private boolean showRed;
    public void setShowRed(boolean show) {
        showRed = show;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ZyIndexRedViewHolder viewHolder = (ZyIndexRedViewHolder) holder;
        viewHolder.bindRedBean(items.get(position), showRed);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return items != null ? items.size() : 0;
    }


}
