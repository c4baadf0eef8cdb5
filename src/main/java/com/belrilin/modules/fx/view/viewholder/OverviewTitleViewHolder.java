/*
 * Shows a section header with an order title and an income title from OverviewTitleEntity, and
 * hides the order title when it is empty.
 */
package com.belrilin.modules.fx.view.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrilin.modules.fx.entity.OverviewTitleEntity;
import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;

public class OverviewTitleViewHolder extends BaseViewHolder{
    @BindView(R.id.tv_order_title)
    TextView tvOrderTitle;
    @BindView(R.id.tv_income_title)
    TextView tvIncomeTitle;

    public OverviewTitleViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.fx_vh_overview_title_item);
        ButterKnife.bind(this, itemView);
    }

    public void bindEntity(OverviewTitleEntity entity) {
        if (entity == null) {
            return;
        }
        // INVISIBLE keeps the order title's space so the income title does not shift;
        // TextUtils.isEmpty treats both null and "" as empty, and the text is set even when
        // hidden.
        tvOrderTitle.setVisibility(TextUtils.isEmpty(entity.getOrderTitle()) ? View.INVISIBLE : View.VISIBLE);
        tvOrderTitle.setText(entity.getOrderTitle());
        tvIncomeTitle.setText(entity.getIncomeTitle());
    }
}
