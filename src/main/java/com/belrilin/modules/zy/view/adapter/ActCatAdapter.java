/*
 * Shows a list of activity entries, each with a logo, a title and an optional colored subtitle,
 * and opens the entry's activity when it is tapped. The list is supplied through setItems and
 * grown through appendItems, and the row count, binding and holder creation all read that one
 * list. Each position is bound by its own ActItemViewHolder, which fills the row's views from one
 * entity.
 */
package com.belrilin.modules.zy.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrilin.modules.zy.entity.ActCatListEntity;
import com.lorridor.R;
import com.lorridor.base.BaseRecyclerViewAdapter;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.utils.UIHelper;

import java.util.List;

public class ActCatAdapter extends BaseRecyclerViewAdapter {
    /**
     * Holds the caller's list itself rather than a copy, so appendItems adds to that same list.
     */
    private List<ActCatListEntity.ActItemEntity> items;

    public ActCatAdapter(Context context) {
        super(context);
        setUseFooter(false);
    }

    public void setItems(List<ActCatListEntity.ActItemEntity> items) {
        this.items = items;
    }

    /**
     * setItems must have been given a non-null list first, because new entries are added into it.
     * A null argument is ignored.
     */
    public void appendItems(List<ActCatListEntity.ActItemEntity> items) {
        if (items != null) {
            this.items.addAll(items);
        }
    }

    @Override
    public int getCustomItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    protected void onBindCustomItemView(RecyclerView.ViewHolder viewHolder, int position) {
        ((ActItemViewHolder) viewHolder).bind(items.get(position));
    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomItemViewHolder(ViewGroup parent, int viewType) {
        return new ActItemViewHolder(context, parent);
    }

    class ActItemViewHolder extends BaseViewHolder {
        SimpleDraweeView logoView = itemView.findViewById(R.id.sdv_logo);
        TextView titleView = itemView.findViewById(R.id.tv_title);
        TextView subtitleView = itemView.findViewById(R.id.tv_subtitle);

        public ActItemViewHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.zy_vh_act_cat_item);
        }

        /**
         * A null entity leaves the recycled row exactly as its previous binding left it. The click
         * listener is replaced on every bind, so a tap always uses the entity bound last.
         */
        public void bind(ActCatListEntity.ActItemEntity actItemEntity) {
            if (actItemEntity != null) {
                FrescoUtils.loadImage(logoView, actItemEntity.getLogo());
                titleView.setText(actItemEntity.getTitle());
                itemView.setOnClickListener(v -> UIHelper.openActivityById(context, actItemEntity.getActivityId()));
                // When shape tags are absent, the subtitle keeps whatever text and color an
                // earlier item gave this holder.
                if (actItemEntity.getShapeTags() != null) {
                    try {
                        subtitleView.setTextColor(Color.parseColor(actItemEntity.getShapeTags().getTextColor()));
                        subtitleView.setText(actItemEntity.getShapeTags().getText());
                    } catch (Exception e) {
                        // invalid color: the subtitle keeps its current state
                    }
                }
            }
        }
    }
}
