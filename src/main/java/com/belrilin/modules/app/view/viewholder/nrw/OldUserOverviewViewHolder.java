/*
 * Fills a rule text and a way text, and posts an event to the default EventBus when the share view
 * is tapped.
 */
package com.belrilin.modules.app.view.viewholder.nrw;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrilin.modules.app.entity.nrw.RedEventEntity;
import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;

public class OldUserOverviewViewHolder extends BaseViewHolder {
    /**
     * Field initializers run after the super constructor returns, so itemView is already inflated
     * when these lookups run.
     */
    private TextView tvRule = itemView.findViewById(R.id.tv_rule);
    private TextView tvWay = itemView.findViewById(R.id.tv_way);
    private TextView tvShare = itemView.findViewById(R.id.tv_share);

    public OldUserOverviewViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.nrw_vh_old_overoview);
    }

    public void bindRuleAndWay(String rule, String way) {
        tvRule.setText(rule);
        tvWay.setText(way);
        // The listener is replaced on each bind. A tap posts a RedEventEntity with 104 and an
        // empty string.
        tvShare.setOnClickListener(view -> EventBus.getDefault().post(new RedEventEntity(104, "")));
    }
}
