/*
 * Inflates the vh_partner_detail row through BaseViewHolder and fills its name and value TextViews
 * from a VerticalAlignmentEntity. The two views are looked up once in the constructor and reused
 * on every bind.
 */
package com.belrilin.modules.fx.view.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrilin.modules.fx.entity.AgentDetialEntity;
import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;

public class PartnerDetailViewHolder extends BaseViewHolder {

    private TextView nameView;
    private TextView valueView;

    public PartnerDetailViewHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup, R.layout.vh_partner_detail);
        nameView = itemView.findViewById(R.id.tv_name);
        valueView = itemView.findViewById(R.id.tv_value);
    }

    /**
     * A null entity leaves both views as they were. A null or empty name or value is written as an
     * empty string, so an empty field clears any text the view held before.
     */
    public void bindVerticalAlignment(AgentDetialEntity.AgentsEntity.DetailEntity.VerticalAlignmentEntity verticalAlignment) {
        if (verticalAlignment != null) {
            nameView.setText(TextUtils.isEmpty(verticalAlignment.getName()) ? "" : verticalAlignment.getName());
            valueView.setText(TextUtils.isEmpty(verticalAlignment.getValue()) ? "" : verticalAlignment.getValue());
        }
    }
}
