/*
 * Shows one agent's earnings rows inside a team card's nested grid, with the base adapter's footer
 * turned off. Rows whose click flag is 1 get underlined name and price text, an arrow, and a click
 * that opens the team detail route for the owning user with entryMode 3. Other rows go back to
 * plain text, hide the arrow and drop the listener, so a recycled view loses the earlier state.
 */
package com.belrilin.modules.fx.view.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.belrilin.modules.fx.entity.AgentDetialEntity;
import com.belrilin.modules.fx.view.viewholder.TeamDetialItemViewHolder;
import com.lorridor.base.BaseRecyclerViewAdapter;
import com.lorridor.utils.UIHelper;

import java.util.List;

public class TeamDetialItemAdapter extends BaseRecyclerViewAdapter {

    private List<AgentDetialEntity.AgentsEntity.EarningsEntity> earnings;
    private String userId;

    /**
     * The constructor is protected, so TeamDetialAdapter, in the same package, builds it with the
     * list and the owning agent's user ID.
     */
    protected TeamDetialItemAdapter(Context context, List<AgentDetialEntity.AgentsEntity.EarningsEntity> earnings, String userId) {
        super(context);
        this.earnings = earnings;
        this.userId = userId;
        setUseFooter(false);
    }

    @Override
    public int getCustomItemCount() {
        return  earnings != null ? earnings.size() : 0;
    }

    @Override
    protected void onBindCustomItemView(RecyclerView.ViewHolder holder, int position) {
        TeamDetialItemViewHolder itemHolder = (TeamDetialItemViewHolder) holder;
        itemHolder.bindEarnings(earnings.get(position));
        // setFlags replaces every paint flag, so both branches add ANTI_ALIAS_FLAG back to keep
        // the text smoothed.
        if (earnings != null && earnings.size() > 0 && earnings.get(position).getIsClick() == 1) {
            itemHolder.nameView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            itemHolder.priceView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            itemHolder.arrowImage.setVisibility(View.VISIBLE);
            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle extra = new Bundle();
                    extra.putString("userId", userId);
                    extra.putInt("entryMode", 3);
                    UIHelper.routeWithBundle(context, "xsj://fx_team_detial", extra);
                }
            });
        } else {
            itemHolder.arrowImage.setVisibility(View.GONE);
            itemHolder.nameView.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
            itemHolder.priceView.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
            itemHolder.itemView.setOnClickListener(null);
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomItemViewHolder(ViewGroup parent, int viewType) {
        return new TeamDetialItemViewHolder(context, parent);
    }
}
