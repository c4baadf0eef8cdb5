/*
 * Shows a list of option labels, coloring the selected one with color_FF0000 and the rest with
 * color_141414. Tapping a label posts an ItemRangeEvent on the default EventBus. The event carries
 * the source tag "MoreOrderAdapter", the tapped position, and the groupType and groupId given at
 * construction, so a subscriber can tell which option of which group was picked. The adapter never
 * changes a selection itself; isSeleted is only read.
 */
package com.belrilin.modules.fx.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrilin.event.ItemRangeEvent;
import com.belrilin.modules.fx.entity.TeamDialogEntity;
import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MoreOrderAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<TeamDialogEntity> entities;
    /**
     * groupType and groupId are fixed for each adapter and copied into every event it posts, so
     * one subscriber can handle several option lists.
     */
    private int groupType;
    private int groupId;

    public MoreOrderAdapter(Context context, List<TeamDialogEntity> entities, int groupType, int groupId) {
        this.context = context;
        this.entities = entities;
        this.groupType = groupType;
        this.groupId = groupId;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MoreOrderViewHolder(context, parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MoreOrderViewHolder viewHolder = (MoreOrderViewHolder) holder;
        TeamDialogEntity entity = entities.get(position);
        if (entity != null) {
            String rangeValue = entity.getTitle();
            // The color is set on every bind, so a recycled view never keeps the highlight of
            // another option.
            if (entity.isSeleted()) {
                viewHolder.valueView.setTextColor(ContextCompat.getColor(context, R.color.color_FF0000));
            } else {
                viewHolder.valueView.setTextColor(ContextCompat.getColor(context, R.color.color_141414));
            }

            // An empty title clears the text and listener, so a recycled view keeps neither its
            // earlier text nor its click action.
            if (!TextUtils.isEmpty(rangeValue)) {
                viewHolder.valueView.setText(rangeValue);

                // The posted position is the one at bind time, so the list must be rebound after
                // entries move for events to point at the right entry.
                viewHolder.valueView.setOnClickListener((v) -> {
                    EventBus.getDefault().post(new ItemRangeEvent("MoreOrderAdapter", position, groupType, groupId));
                });
            } else {
                viewHolder.valueView.setText("");
                viewHolder.valueView.setOnClickListener(null);
            }
        }
    }

    @Override
    public int getItemCount() {
        return entities != null ? entities.size() : 0;
    }

    class MoreOrderViewHolder extends BaseViewHolder {
        private TextView valueView;

        public MoreOrderViewHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.vh_more_order);
            valueView = itemView.findViewById(R.id.tv_value);
        }
    }

}
