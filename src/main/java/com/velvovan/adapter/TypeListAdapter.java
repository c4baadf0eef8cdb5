/*
 * Shows key and value pairs as table rows with alternating background colors, built directly on
 * RecyclerView.Adapter. Every row uses the same holder type. The list must be non-null, because
 * getItemCount reads its size.
 */
package com.velvovan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvovan.bean.KeyValueBean;
import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;

import java.util.List;

public class TypeListAdapter extends RecyclerView.Adapter {


    private Context context;
    private List<KeyValueBean> items;

    public TypeListAdapter(Context context, List<KeyValueBean> items) {
        this.context = context;
        this.items = items;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, since all rows share one layout.
        return new TypeListViewHolder(context, parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TypeListViewHolder viewHolder = (TypeListViewHolder) holder;
        // Odd positions use bkg_a and even ones use color_F7F7F7. For example, rows 0, 2 and 4
        // share one color and rows 1 and 3 the other.
        if(position %2 != 0){
            viewHolder.rowLayout.setBackgroundColor(context.getResources().getColor(R.color.bkg_a));
        }else {
            viewHolder.rowLayout.setBackgroundColor(context.getResources().getColor(R.color.color_F7F7F7));
        }
        viewHolder.keyView.setText(items.get(position).getKey());
        viewHolder.valueView.setText(items.get(position).getValue());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }



    /**
     * Finds the key and value texts and the row layout whose background is striped.
     */
    class TypeListViewHolder extends BaseViewHolder {
        public TextView keyView, valueView;
        public LinearLayout rowLayout;

        public TypeListViewHolder(Context context, ViewGroup root) {
            super(context, root, R.layout.view_key_value_type);
            keyView = (TextView) itemView.findViewById(R.id.tv_key);
            valueView = (TextView) itemView.findViewById(R.id.tv_value);
            rowLayout = (LinearLayout) itemView.findViewById(R.id.rl_main);
        }
    }
}
