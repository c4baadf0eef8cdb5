/*
 * Holds a row built from the city word layout and keeps its text view; it inflates the same layout
 * as CityWordViewHolder, so the two differ only by type.
 */
package com.belrilin.modules.coupon.view.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;

class CityWordTextViewHolder extends BaseViewHolder {
    TextView textView;
    public CityWordTextViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.coupon_vh_city_word);
        textView = itemView.findViewById(R.id.tv_text);

    }
}
