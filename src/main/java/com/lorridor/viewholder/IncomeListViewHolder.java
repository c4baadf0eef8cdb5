/*
 * Shows one income record: its title, time and total income. The views are found once in the
 * constructor and held privately, so bindData is the only way to set them.
 */
package com.lorridor.viewholder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrilin.ui.DemiTextView;
import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.bean.IncomeDetailBean;

public class IncomeListViewHolder extends BaseViewHolder {
    private TextView titleView;
    private TextView timeView;
    private DemiTextView incomeView;

    public IncomeListViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.fx_vh_income_list);
        titleView = (TextView) itemView.findViewById(R.id.tv_title);
        timeView = (TextView) itemView.findViewById(R.id.tv_time);
        incomeView = (DemiTextView) itemView.findViewById(R.id.tv_income);
    }

    public void bindData(IncomeDetailBean entity) {
        // A null entity writes nothing, so a recycled row keeps its old text. The values are set
        // exactly as returned, with no prefix or formatting.
        if (entity != null) {
            titleView.setText(entity.getTitle());
            timeView.setText(entity.getDetailTime());
            incomeView.setText(entity.getTotalIncome());
        }
    }
}
