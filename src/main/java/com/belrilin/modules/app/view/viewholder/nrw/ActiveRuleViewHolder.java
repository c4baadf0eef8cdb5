/*
 * Shows a single rule text: the holder inflates nrw_vh_active_rule, and setRule writes the given
 * string into its tv_rule view.
 */
package com.belrilin.modules.app.view.viewholder.nrw;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;

public class ActiveRuleViewHolder extends BaseViewHolder {
    public ActiveRuleViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.nrw_vh_active_rule);
    }

    /**
     * tv_rule is looked up on every call instead of being cached, so this line needs that id to
     * exist in the inflated layout.
     */
    public void setRule(String rule) {
        ((TextView) itemView.findViewById(R.id.tv_rule)).setText(rule);
    }
}
