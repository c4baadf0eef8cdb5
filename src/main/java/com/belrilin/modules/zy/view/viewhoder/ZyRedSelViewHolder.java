/*
 * Inflates zy_vh_red_sel_item and fills it from a ZyRedItemEntity and a selected flag passed in by
 * the caller. The holder keeps no selection state of its own, so the caller has to bind again with
 * the new flag after a tap.
 */
package com.belrilin.modules.zy.view.viewhoder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrilin.modules.zy.entity.ZyRedItemEntity;
import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;

/**
 * One red packet at checkout. A usable packet is chosen by a tap, which posts it through EventBus
 * to ZyUseListActivity.
 */
public class ZyRedSelViewHolder extends BaseViewHolder {

    private TextView tvAmount;
    private TextView tvName;
    private TextView tvDesc;
    private TextView tvTime;
    private ImageView ivSelect;

    public ZyRedSelViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.zy_vh_red_sel_item);
        tvAmount = itemView.findViewById(R.id.tv_amount);
        tvName = itemView.findViewById(R.id.tv_content);
        tvDesc = itemView.findViewById(R.id.tv_desc);
        tvTime = itemView.findViewById(R.id.tv_over_time);
        ivSelect = itemView.findViewById(R.id.iv_select);
    }

    public void bindSelectable(ZyRedItemEntity entity, boolean selected) {
        if (entity == null) {
            return;
        }
        // Only usable == 1 counts. Any other value hides the select mark, sets the row to half
        // opacity and removes the tap.
        boolean usable = entity.getUsable() == 1;
        tvAmount.setText(entity.getAmount());
        tvName.setText(entity.getName());
        tvDesc.setText(entity.getDescription());
        tvTime.setText(entity.getTimeDurationText());
        ivSelect.setVisibility(usable ? View.VISIBLE : View.GONE);
        // Applied even when the mark is hidden, so the mark's state follows the caller's flag on
        // every bind.
        ivSelect.setSelected(selected);
        itemView.setAlpha(usable ? 1f : 0.5f);
        // Passing null for an unusable packet removes a listener left by an earlier bind on a
        // recycled row. The event posted is the entity itself, so subscribers receive a
        // ZyRedItemEntity.
        itemView.setOnClickListener(usable ? v -> EventBus.getDefault().post(entity) : null);
    }
}
