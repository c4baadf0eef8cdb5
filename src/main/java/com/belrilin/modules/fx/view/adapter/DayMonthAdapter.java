/*
 * Fills a grid of stat cells, one for each inner list in rows. Each cell shows a title, a number
 * and an optional bounty text, taken from entries 0, 1 and 2 of its list. onCreateViewHolder and
 * onBindViewHolder only delegate to the public createChildViewHolder and bindChildViewHolder,
 * which work on the concrete DayMonthChildViewHolder type. Binding first styles the number by cell
 * position, then sets the texts and the bounty's visibility from the list's size.
 */
package com.belrilin.modules.fx.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.belrilin.modules.fx.view.viewholder.DayMonthChildViewHolder;
import com.lorridor.R;

import java.util.List;

public class DayMonthAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<List<String>> rows;

    public DayMonthAdapter(Context context, List<List<String>> rows) {
        this.context = context;
        this.rows = rows;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createChildViewHolder(parent, viewType);
    }

    @NonNull
    public DayMonthChildViewHolder createChildViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DayMonthChildViewHolder(context, parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindChildViewHolder((DayMonthChildViewHolder) holder, position);
    }

    /**
     * The number text is 18sp in every cell; only the first cell uses the color_FF0000 resource,
     * and every later cell uses color_141414.
     */
    public void bindChildViewHolder(@NonNull DayMonthChildViewHolder holder, int position) {
        if (position == 0) {
            holder.tvNum.setTextSize(18);
            holder.tvNum.setTextColor(ContextCompat.getColor(context, R.color.color_FF0000));
        }else if(position == 1){
            holder.tvNum.setTextSize(18);
            holder.tvNum.setTextColor(ContextCompat.getColor(context, R.color.color_141414));
        } else {
            holder.tvNum.setTextSize(18);
            holder.tvNum.setTextColor(ContextCompat.getColor(context, R.color.color_141414));
        }

        List<String> list = rows.get(position);
        if (list != null) {
            // Exactly two entries mean a title and a number with no bounty; for example,
            // ["Orders", "12"] hides tvBounty.
            if (list.size() == 2) {
                holder.tvTitle.setText(list.get(0));
                holder.tvNum.setText(list.get(1));
                holder.tvBounty.setVisibility(View.GONE);
            } else if (list.size() > 2) {
                holder.tvTitle.setText(list.get(0));
                holder.tvNum.setText(list.get(1));
                if(!TextUtils.isEmpty(list.get(2))){
                    holder.tvBounty.setVisibility(View.VISIBLE);
                    holder.tvBounty.setText(list.get(2));
                }else{
                    holder.tvBounty.setVisibility(View.GONE);
                }
            } else {
                holder.tvTitle.setText("");
                holder.tvNum.setText("");
                holder.tvBounty.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A null rows list yields zero cells.
     */
    @Override
    public int getItemCount() {
        return rows == null ? 0 : rows.size();
    }

}
