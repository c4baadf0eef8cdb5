/*
 * Supplies a fixed list of ten text rows for a test screen, built on the shared refresh-list
 * BaseAdapter with its footer turned off.
 */
package com.lorridor.activity.test;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.uicomoponent.appcomponent.refreshlist.BaseAdapter;

public class RecRecyclerAdapter extends BaseAdapter {
    public RecRecyclerAdapter(Context context) {
        super(context);
        // With the footer disabled and noMore false, the base adapter is set up to show only the
        // custom rows.
        setFooterEnabled(false);
        setNoMore(false);
    }

    @Override
    public int getCustomItemCount() {
        int count = 0;
        for (int i = 0; i < 10; i++) {
            count++;
            itemViewTypes.put(i, 65538);
        }
        return count;
    }

    @Override
    protected void onBindCustomItemView(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder)holder;
        // Labels each row with its position, so position 3 shows "item3".
        itemViewHolder.textView.setText("item" + position);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomItemViewHolder(ViewGroup parent, int viewType) {
        // The viewType is ignored, so every row uses the same ItemViewHolder layout.
        return new ItemViewHolder(context, parent);
    }

    class ItemViewHolder extends BaseViewHolder {
        TextView textView;
        public ItemViewHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.item_rec_test);
            textView = (TextView)itemView.findViewById(R.id.tv_text);
        }
    }
}
