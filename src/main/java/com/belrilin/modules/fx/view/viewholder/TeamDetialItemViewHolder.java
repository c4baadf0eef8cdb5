/*
 * Inflates the vh_team_detial_item row and shows an EarningsEntity's name and value in two
 * TextViews. The views are found once in the constructor. They are public, so callers can change
 * them directly after or instead of binding.
 */
package com.belrilin.modules.fx.view.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrilin.modules.fx.entity.AgentDetialEntity;
import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;

public class TeamDetialItemViewHolder extends BaseViewHolder {

    /**
     * Public fields let the owning adapter reach the views. arrowImage in particular is never
     * touched by bindEarnings.
     */
    public TextView nameView;
    public TextView priceView;
    public ImageView arrowImage;

    public TeamDetialItemViewHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup, R.layout.vh_team_detial_item);
        nameView = itemView.findViewById(R.id.tv_name);
        priceView = itemView.findViewById(R.id.tv_price);
        arrowImage = itemView.findViewById(R.id.img_arrows);
    }

    /**
     * Nothing happens for a null entity. A null or empty name or value becomes "", so stale text
     * from an earlier bind is cleared.
     */
    public void bindEarnings(AgentDetialEntity.AgentsEntity.EarningsEntity earnings) {
        if (earnings != null) {
            nameView.setText(TextUtils.isEmpty(earnings.getName()) ? "" : earnings.getName());
            priceView.setText(TextUtils.isEmpty(earnings.getValue()) ? "" : earnings.getValue());
        }
    }
}
