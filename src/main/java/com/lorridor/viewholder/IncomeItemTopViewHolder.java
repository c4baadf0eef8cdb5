/*
 * Fills the top entry of the income list with an account and an amount. The views are bound
 * through ButterKnife once the layout is inflated.
 */
package com.lorridor.viewholder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.bean.InComeBean;

public class IncomeItemTopViewHolder extends BaseViewHolder {
  @BindView(R.id.tv_account)
  TextView tvAccount;
  @BindView(R.id.tv_money)
  TextView tvMoney;

  public IncomeItemTopViewHolder(Context context, ViewGroup parent) {
    super(context, parent, R.layout.vh_income_list_top);
    ButterKnife.bind(this, itemView);
  }

  public void bindData(InComeBean bean) {
    // A null bean writes nothing, so the row keeps its previous text. Money is shown after a ¥
    // prefix; for example, 120 becomes "¥120".
    if (bean != null) {
      tvAccount.setText(bean.getAccount());
      tvMoney.setText("¥" + bean.getMoney());
    }
  }

}
