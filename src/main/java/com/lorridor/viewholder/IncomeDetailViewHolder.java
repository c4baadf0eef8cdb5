/*
 * Holds the views of one income detail row: month, year, cash tip, cash total and the main layout.
 */
package com.lorridor.viewholder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.bean.IncomeDetailBean;

public class IncomeDetailViewHolder extends BaseViewHolder {
  @BindView(R.id.tv_date_month)
  TextView tvDateMonth;
  @BindView(R.id.tv_date_year)
  TextView tvDateYear;
  @BindView(R.id.tv_cash_tip)
  TextView tvCashTip;
  @BindView(R.id.tv_cash_total)
  TextView tvCashTotal;
  @BindView(R.id.ll_main)
  LinearLayout llMain;

  public IncomeDetailViewHolder(Context context, ViewGroup parent) {
    super(context, parent, R.layout.vh_income_detail_item);
    // The call must follow super, which inflates itemView. The annotated fields stay null until it
    // runs, and it throws if the layout lacks one of the listed ids.
    ButterKnife.bind(this, itemView);
  }

  public void bindData(IncomeDetailBean bean, int position) {
  }


}
