/*
 * Shows each ItemBean in an IndexGoodsViewHolder and passes the style given to the constructor on
 * every bind. The list is stored by reference, so the caller's later changes show after a notify.
 */
package com.velvovan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.velvovan.bean.ItemBean;
import com.velvovan.viewholder.IndexGoodsViewHolder;

import java.util.List;

public class IndexFragmentItemAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<ItemBean> items;
    private int style;

    public IndexFragmentItemAdapter(Context context, List<ItemBean> items, int style) {
        this.context = context;
        this.items = items;
        this.style = style;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        IndexGoodsViewHolder vh = new IndexGoodsViewHolder(context,viewGroup);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        IndexGoodsViewHolder holder = (IndexGoodsViewHolder) viewHolder;
        // Position maps straight to the list index because there is only one row type.
        holder.bindData(items.get(i), style);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return items == null?0:items.size();
    }
}
