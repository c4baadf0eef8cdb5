/*
 * Renders a table in which each inner list of rows becomes one horizontal row of TextViews, one
 * per string, built at bind time inside a bare LinearLayout holder. Row 0 is styled as the header:
 * 12sp text in color_969696 with a 12dp bottom margin. Later rows use color_141414, a 10dp margin
 * and 16sp text, except their first cell, which stays 12sp.
 */
package com.belrilin.modules.fx.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorridor.R;
import com.lorridor.common.utils.ScreenUtils;

import java.util.List;

public class DayMonthDetailAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<List<String>> rows;

    public DayMonthDetailAdapter(Context context, List<List<String>> rows) {
        this.context = context;
        this.rows = rows;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new LinearLayout(context)){};
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        List<String> list = rows.get(position);
        // An empty row is cleared before returning, so a recycled view drops the cells of its
        // earlier row.
        if (list == null || list.size() == 0) {
            ((LinearLayout) holder.itemView).removeAllViews();
            return;
        }
        LinearLayout layout = (LinearLayout) holder.itemView;
        layout.setOrientation(LinearLayout.HORIZONTAL);
        // Old cells are removed before new ones are added, because the holder's layout may have
        // been used for another row.
        layout.removeAllViews();

        // One params object, with width MATCH_PARENT and weight 1, is shared by the row and every
        // cell in it, so a change to it here changes them all.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        layout.setLayoutParams(params);
        for (int i = 0; i < list.size(); i++) {
            TextView textView = new TextView(context);
            textView.setText(list.get(i));
            params.setMargins(0,0,0, ScreenUtils.getInstance(context).dpToPx(position == 0?12:10));
            textView.setTextColor(ContextCompat.getColor(context, position == 0?R.color.color_969696:R.color.color_141414));
            // For example, in row 2 cell 0 is 12sp and cells 1 onward are 16sp; in row 0 every
            // cell is 12sp.
            textView.setTextSize(position == 0||i==0?12:16);
            textView.setLayoutParams(params);
            layout.addView(textView);
        }
    }

    @Override
    public int getItemCount() {
        return rows == null ? 0 : rows.size();
    }
}
