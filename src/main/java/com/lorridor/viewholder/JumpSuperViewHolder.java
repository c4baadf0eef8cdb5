/*
 * Inflates the layout_jump_super row and exposes its search text view as a public field for the
 * caller to use.
 */
package com.lorridor.viewholder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;

public class JumpSuperViewHolder extends BaseViewHolder {
    public TextView searchView;
    public JumpSuperViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.layout_jump_super);
        searchView = (TextView) itemView.findViewById(R.id.tv_super_search);
    }
}
