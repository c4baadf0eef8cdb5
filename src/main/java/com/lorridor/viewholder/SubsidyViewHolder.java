/*
 * Displays one subsidy record as name, time and amount in three text views. The constructor binds
 * the fields with ButterKnife. fillData copies the bean's values straight into the views,
 * overwriting whatever a recycled row showed before.
 */
package com.lorridor.viewholder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.bean.SubsidyBean;

public class SubsidyViewHolder extends BaseViewHolder {

    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_date)
    public TextView tvDate;
    @BindView(R.id.tv_money)
    public TextView tvMoney;

    public SubsidyViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.view_subsidy);
        ButterKnife.bind(this, itemView);
    }

    public void fillData(SubsidyBean subsidyBean){
        tvName.setText(subsidyBean.getName());
        tvDate.setText(subsidyBean.getTime());
        tvMoney.setText(subsidyBean.getAmount());
    }
}
