/*
 * Shows sort options as centered text rows built in code and reports taps through an
 * OnSortItemClick listener rather than changing state itself. The row whose option value equals
 * selectedValue is drawn selected, which switches its text color through a color state list. The
 * owner sets selectedValue and rebinds to move the mark.
 */
package com.belrilin.modules.fx.v2.view.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrilin.modules.fx.v2.bean.ConfigOptionBean;
import com.lorridor.R;

import java.util.List;

public class SortItemAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<ConfigOptionBean> items;
    private OnSortItemClick listener;
    /**
     * Value of the chosen option, compared with each option's value at bind time.
     */
    private String selectedValue;

    public SortItemAdapter(Context context, List<ConfigOptionBean> items, OnSortItemClick listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    /**
     * Must be set before the first bind, since onBindViewHolder calls equals on this value; the
     * list is not refreshed here.
     */
    public void setSelectedValue(String selectedValue) {
        this.selectedValue = selectedValue;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView itemText = new TextView(this.context);
        itemText.setTextSize(14);
        itemText.setBackground(ContextCompat.getDrawable(this.context, R.drawable.ripple_ffffff_dedede));

        // The first entry matches the not-selected state through the negated attribute and gives
        // color_141414; the second matches selected and gives color_FF0000.
        ColorStateList textColor = new ColorStateList(new int[][]{new int[]{-android.R.attr.state_selected}, new int[]{android.R.attr.state_selected}}, new int[]{
                ContextCompat.getColor(this.context, R.color.color_141414),
                ContextCompat.getColor(this.context, R.color.color_FF0000)
        });
        itemText.setTextColor(textColor);

        itemText.setGravity(Gravity.CENTER);
        // Only top and bottom padding are set, both from space_20px, leaving the text to center
        // across the width.
        itemText.setPadding(0, this.context.getResources().getDimensionPixelSize(R.dimen.space_20px),
                0, this.context.getResources().getDimensionPixelSize(R.dimen.space_20px));

        // An anonymous subclass is used because RecyclerView.ViewHolder is abstract and the row
        // needs no extra fields.
        return new RecyclerView.ViewHolder(itemText) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TextView itemText = ((TextView) holder.itemView);
        itemText.setText(items.get(position).getName());
        itemText.setSelected(selectedValue.equals(items.get(position).getValue()));
        // With a null listener the row still takes taps but reports nothing.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(items.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Receives the tapped option bean; the adapter does not change selectedValue itself.
     */
    public interface OnSortItemClick {
        void onItemClick(ConfigOptionBean optionBean);
    }
}
