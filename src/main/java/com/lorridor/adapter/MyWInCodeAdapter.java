/*
 * Plain RecyclerView adapter that binds each code bean of a list to a WInCodeViewHolder in list
 * order, with no extra header or footer rows.
 */
package com.lorridor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorridor.bean.MyWInCodeBean;
import com.lorridor.viewholder.WInCodeViewHolder;

import java.util.List;

public class MyWInCodeAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<MyWInCodeBean> items;


    public MyWInCodeAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final WInCodeViewHolder winingHolder = (WInCodeViewHolder) holder;
        winingHolder.bindCode(items.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WInCodeViewHolder(context, parent);
    }

    public void setItems(List<MyWInCodeBean> items) {
        this.items = items;
    }

    /**
     * setItems must have supplied a non-null list before the RecyclerView asks for the count.
     */
    @Override
    public int getItemCount() {
        return items.size();
    }
}
