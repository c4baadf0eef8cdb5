/*
 * Holds one list row built from the cloud_vh_amount_item layout, looking up its amount and remark
 * text views once at construction so callers can fill them through the public fields.
 */
package com.belrilin.modules.cloud.view.viewholder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;

public class ChargeAmountItemViewHolder extends BaseViewHolder {

    public TextView amountView, remarkView;

    public ChargeAmountItemViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.cloud_vh_amount_item);
        amountView = itemView.findViewById(R.id.tv_amount);
        remarkView = itemView.findViewById(R.id.tv_remark);
    }
}
