package com.lorridor.viewholder;

import android.content.Context;
import android.view.ViewGroup;

import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;

/**
 * The search bar row at the top of the zone list; its adapter makes the whole row open the zone
 * search.
 */
public class ZoneSearchViewHolder extends BaseViewHolder {

    public ZoneSearchViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView, R.layout.hs_vh_zone_search);
    }
}
