/*
 * Holds a city word row: it inflates its layout through the base holder and keeps the single text
 * view that binding code fills in.
 */
package com.belrilin.modules.coupon.view.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;

class CityWordViewHolder extends BaseViewHolder {
    TextView textView;

    public CityWordViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.coupon_vh_city_word);
        textView = itemView.findViewById(R.id.tv_text);
    }
}
