/*
 * Shows one section per shop category. Each section has a title and a nested three-column grid of
 * that category's entries. Binding builds a fresh CategoryMenuAdapter for the section's entry
 * list. The last section gets a fixed height chosen by the caller, while every other section wraps
 * its content.
 */
package com.lorridor.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.bean.ShopCategory;

import java.util.List;

public class CategoryItemAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<ShopCategory> categories;
    /**
     * Pixel height forced on the last section's main layout, used only when binding position
     * categories.size() - 1.
     */
    private int lastItemHeight;

    public CategoryItemAdapter(Context context, List<ShopCategory> items, int lastHeight) {
        this.context = context;
        this.categories = items;
        this.lastItemHeight = lastHeight;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CategoryItemViewHolder(context, parent);
    }

    class CategoryItemViewHolder extends BaseViewHolder {
        public CategoryItemViewHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.vh_category_item);
        }

        /**
         * These field initializers run after the BaseViewHolder constructor returns, so itemView
         * is already set when the lookups happen.
         */
        RecyclerView recyclerView = itemView.findViewById(R.id.recycler_view);
        TextView titleView = itemView.findViewById(R.id.tv_title);
        LinearLayout mainLayout = itemView.findViewById(R.id.ll_main);
        View blockView = itemView.findViewById(R.id.block_view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CategoryItemViewHolder viewHolder = (CategoryItemViewHolder) holder;
        // A new inner adapter and layout manager are created on every bind, so a recycled holder
        // never shows another category's entries.
        CategoryMenuAdapter adapter = new CategoryMenuAdapter(context, categories.get(position).getList());
        GridLayoutManager manager = new GridLayoutManager(context, 3);
        ViewGroup.LayoutParams layoutParams = viewHolder.mainLayout.getLayoutParams();

        // Only the last position gets the fixed height. Every other position is reset to
        // WRAP_CONTENT, which clears a fixed height left behind when a holder is recycled from the
        // last slot.
        if (position == categories.size() - 1) {
            layoutParams.height = lastItemHeight;
        } else {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        viewHolder.mainLayout.setLayoutParams(layoutParams);
        viewHolder.recyclerView.setLayoutManager(manager);
        viewHolder.recyclerView.setAdapter(adapter);
        viewHolder.titleView.setText(categories.get(position).getName());
        // With three columns, more than 6 entries fill more than two rows. In that case the block
        // view is hidden; for a null list or 6 or fewer entries it is shown.
        if (categories.get(position).getList() != null
                && categories.get(position).getList().size() > 6) {
            viewHolder.blockView.setVisibility(View.GONE);
        } else {
            viewHolder.blockView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // A null category list counts as empty.
        return categories != null ? categories.size() : 0;
    }
}
