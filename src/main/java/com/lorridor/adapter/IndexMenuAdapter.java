/*
 * Shows a list of menu entries, each with a name and an image, built from a list of TagBar items,
 * and hides any entry whose name equals the in_image string resource. getItemCount rebuilds the
 * visible list on each call and records whether an entry was hidden, so it has to run before
 * onBindViewHolder reads that list. Taps report a position to the registered callback, shifted to
 * account for the hidden entry.
 */
package com.lorridor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lorridor.R;
import com.lorridor.bean.TagBar;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.viewholder.MenuTextViewHolder;

import java.util.ArrayList;
import java.util.List;

public class IndexMenuAdapter extends RecyclerView.Adapter {

    public interface OnClickCallBack {
        void onItemClick(int position);
    }


    private Context context;

    private List<TagBar> tagBars;

    /**
     * Rebuilt from tagBars on every getItemCount call and null until the first call, so binding
     * depends on the count being asked for first.
     */
    private List<TagBar> visibleItems;

    private OnClickCallBack clickCallBack;

    /**
     * Set once an entry matching in_image is seen; nothing in this class sets it back to false.
     */
    private boolean hasHeaderItem;

    private int selectedPosition;

    public IndexMenuAdapter(Context context, List<TagBar> tagBars) {
        this.context = context;
        this.tagBars = tagBars;
    }

    public void setOnClickCallBack(OnClickCallBack clickCallBack) {
        this.clickCallBack = clickCallBack;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MenuTextViewHolder viewHolder = (MenuTextViewHolder) holder;

        viewHolder.menuText.setText(visibleItems.get(position).getName());

        FrescoUtils.loadImage(viewHolder.image, visibleItems.get(position).getImage());

        // The listener captures the position at bind time, and clickCallBack is called without a
        // null check, so setOnClickCallBack must run before rows can be tapped.
        viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the hidden image tag shifts the positions after the first item by one
                if (hasHeaderItem && position>0) {
                    clickCallBack.onItemClick(position + 1);
                } else {
                    clickCallBack.onItemClick(position);
                }

            }
        });

    }


    @Override
    public int getItemCount() {
        visibleItems = new ArrayList<>();

        for (TagBar tagBar : tagBars) {
            // The hidden entry is found by comparing display text with the localized string, not
            // by its place in the list.
            if (tagBar.getName().equals(context.getResources().getString(R.string.in_image))) {
                hasHeaderItem = true;
            } else {
                visibleItems.add(tagBar);
            }
        }

        return visibleItems.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MenuTextViewHolder(context, parent);
    }


}
