/*
 * Holds a type label and a VelvoVanFlowLayout for one row, found with findViewById instead of
 * ButterKnife.
 */
package com.velvovan.viewholder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvovan.weiget.VelvoVanFlowLayout;
import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;

public class SkuTypeViewHolder extends BaseViewHolder {
    public TextView tvType;
    public VelvoVanFlowLayout flowView;

    public SkuTypeViewHolder(Context context, ViewGroup group) {
        super(context, group, R.layout.view_type_pop_item);
        // A missing id leaves the field null here rather than throwing; a view of the wrong class
        // throws ClassCastException.
        tvType = (TextView) itemView.findViewById(R.id.tv_type);
        flowView = (VelvoVanFlowLayout) itemView.findViewById(R.id.flow_view);
    }
}
