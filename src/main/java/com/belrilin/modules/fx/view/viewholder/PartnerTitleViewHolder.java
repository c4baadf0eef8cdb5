/*
 * Inflates the vh_partner_title row through BaseViewHolder and fills its name and value TextViews
 * from a HorizontalAlignmentEntity. Lookups happen once in the constructor, and
 * bindHorizontalAlignment reuses them on every call.
 */
package com.belrilin.modules.fx.view.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrilin.modules.fx.entity.AgentDetialEntity;
import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;

public class PartnerTitleViewHolder extends BaseViewHolder {

    private TextView nameView;
    private TextView valueView;

    public PartnerTitleViewHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup, R.layout.vh_partner_title);
        nameView = itemView.findViewById(R.id.tv_name);
        valueView = itemView.findViewById(R.id.tv_value);
    }

    /**
     * A null entity changes nothing. For example, a name of null and a value of "12" show "" and
     * "12", because empty or null text is replaced by an empty string.
     */
    public void bindHorizontalAlignment(AgentDetialEntity.AgentsEntity.DetailEntity.HorizontalAlignmentEntity horizontalAlignment) {
        if (horizontalAlignment != null) {
            nameView.setText(TextUtils.isEmpty(horizontalAlignment.getName()) ? "" : horizontalAlignment.getName());
            valueView.setText(TextUtils.isEmpty(horizontalAlignment.getValue()) ? "" : horizontalAlignment.getValue());
        }
    }
}
