/*
 * Shows each ItemBean in a MainGoodsViewHolder and hands the constructor's source string unchanged
 * to every bind. The list is held by reference and is never copied.
 */
package com.velvovan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.velvovan.bean.ItemBean;
import com.velvovan.viewholder.MainGoodsViewHolder;

import java.util.List;

public class MainFragmentItemAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<ItemBean> items;
    private String source;

    public MainFragmentItemAdapter(Context context, List<ItemBean> items, String source) {
        this.context = context;
        this.items = items;
        this.source = source;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        MainGoodsViewHolder ViewHolder = new MainGoodsViewHolder(context,viewGroup);
        return ViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MainGoodsViewHolder holder = (MainGoodsViewHolder) viewHolder;
        // Position is the list index because there is a single row type.
        holder.bindItem(items.get(i),source);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return items == null?0:items.size();
    }
}
