/*
 * Holds a single city entry row: it inflates its layout through the base constructor and keeps the
 * one text view that binding code sets.
 */
package com.belrilin.modules.coupon.view.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;

class CityItemViewHolder extends BaseViewHolder {
    TextView textView;

    public CityItemViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.coupon_vh_city_item);
        textView = itemView.findViewById(R.id.tv_text);
    }
}
