/*
 * Binds each KeyValueBean to a PayDetailListViewHolder, one row per entry in the list given to the
 * constructor. The list is held by reference and is not copied.
 */
package com.velvovan.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.velvovan.bean.KeyValueBean;
import com.velvovan.viewholder.PayDetailListViewHolder;

import java.util.List;

public class PayDetailAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<KeyValueBean> items;

    public PayDetailAdapter(Context context, List<KeyValueBean> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        PayDetailListViewHolder holder = new PayDetailListViewHolder(context,viewGroup);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        PayDetailListViewHolder holder = (PayDetailListViewHolder) viewHolder;
        // Position is the list index because there is a single row type.
        holder.bindItem(items.get(i));
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return items!=null ? items.size() : 0;
    }
}
