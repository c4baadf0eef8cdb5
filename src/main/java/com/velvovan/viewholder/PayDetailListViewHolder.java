/*
 * Shows one key–value line of a payment detail list, looking up its two text views with
 * findViewById in the constructor.
 */
package com.velvovan.viewholder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvovan.bean.KeyValueBean;
import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;

public class PayDetailListViewHolder extends BaseViewHolder {

    private TextView keyText;
    private TextView valueText;

    public PayDetailListViewHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup, R.layout.vh_zy_pay_detail);

        keyText = itemView.findViewById(R.id.tv_key);
        valueText = itemView.findViewById(R.id.tv_value);
    }

    public void bindItem(KeyValueBean bean) {
        // A null bean changes nothing, so a recycled row keeps its previous key and value text.
        if (bean != null) {
            keyText.setText(bean.getKey());
            valueText.setText(bean.getValue());
        }
    }
}
