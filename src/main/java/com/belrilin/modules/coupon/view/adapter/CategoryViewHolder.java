/*
 * Holds one category row: it inflates the category item layout through the base holder and keeps
 * its title text view so that binding code can fill it.
 */
package com.belrilin.modules.coupon.view.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;

class CategoryViewHolder extends BaseViewHolder {
    TextView titleView;

    CategoryViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.coupon_vh_meituan_cat_item);
        titleView = itemView.findViewById(R.id.tv_title);
    }
}
