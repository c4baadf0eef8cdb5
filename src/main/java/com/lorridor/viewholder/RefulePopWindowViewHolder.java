/*
 * Renders one fuel-grade option in a popup list and colours its title by whether the option is
 * selected.
 */
package com.lorridor.viewholder;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.bean.refuel.DiscountsRefuleBean;

public class RefulePopWindowViewHolder extends BaseViewHolder {

    private TextView titleView;
    private Context popContext;

    public RefulePopWindowViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.vh_refule_popwindow);
        this.popContext = context;
        titleView = itemView.findViewById(R.id.tv_title);
    }

    /**
     * A null bean leaves the colour and text untouched, so a recycled row keeps its previous
     * values. Otherwise selected items get color_FF0000 and the rest color_141414, and a null or
     * empty title becomes an empty string.
     */
    public void bindData(DiscountsRefuleBean.GasolineBean bean) {
        if (bean != null) {
            if (bean.isSeleted()) {
                titleView.setTextColor(ContextCompat.getColor(popContext, R.color.color_FF0000));
            } else {
                titleView.setTextColor(ContextCompat.getColor(popContext, R.color.color_141414));
            }
            titleView.setText(!TextUtils.isEmpty(bean.getTitle()) ? bean.getTitle() : "");
        }
    }
}
