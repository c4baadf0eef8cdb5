/*
 * Holds the current-location row: it inflates its layout and keeps two text views, one for the
 * location text and one for the relocate control, both left for the adapter to fill and wire up.
 */
package com.belrilin.modules.coupon.view.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;

class CurrentLocationViewHolder extends BaseViewHolder {
    TextView locationView;
    TextView relocateView;

    public CurrentLocationViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.coupon_vh_meituan_cur_loc);
        locationView = itemView.findViewById(R.id.tv_location);
        relocateView = itemView.findViewById(R.id.tv_location_again);
    }
}
