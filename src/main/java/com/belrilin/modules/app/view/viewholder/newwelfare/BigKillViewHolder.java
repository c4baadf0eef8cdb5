/*
 * Fills one row of a dialog with an offer's amount, description, name and time text, and routes
 * its use button. The base holder inflates the row and ButterKnife binds the fields in the
 * constructor, so bindData is called afterwards. The click handler dismisses the given dialog
 * before routing to the entry's link through the base holder's context.
 */
package com.belrilin.modules.app.view.viewholder.newwelfare;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrilin.modules.app.view.viewholder.nrw.BaseNrwViewHolder;
import com.belrilin.ui.DemiTextView;
import com.lorridor.R;
import com.lorridor.bean.RedDialogResp;
import com.lorridor.utils.UIHelper;

public class BigKillViewHolder extends BaseNrwViewHolder {

    @BindView(R.id.tv_price)
    DemiTextView mTvPrice;
    @BindView(R.id.tv_full_reduction)
    TextView mTvFullReduction;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_use)
    TextView mUse;

    public BigKillViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.vh_big_kill_item);
        ButterKnife.bind(this, itemView);
    }

    public void bindData(RedDialogResp.ListEntity listEntity, Dialog dialog) {
        // A null entry leaves the row untouched, including any click listener from an earlier
        // bind.
        if (listEntity != null) {
            // Each text is set only when non-empty, so a recycled row keeps the previous entry's
            // text where the new entry's field is empty.
            if (!TextUtils.isEmpty(listEntity.getAmount())) {
                mTvPrice.setText(listEntity.getAmount());
            }
            if (!TextUtils.isEmpty(listEntity.getDescription())) {
                mTvFullReduction.setText(listEntity.getDescription());
            }
            if (!TextUtils.isEmpty(listEntity.getName())) {
                mTvTitle.setText(listEntity.getName());
            }
            if (!TextUtils.isEmpty(listEntity.getTimeText())) {
                mTvTime.setText(listEntity.getTimeText());
            }
            mUse.setOnClickListener( v -> {
                if (dialog != null) {
                    dialog.dismiss();
                }
               if (!TextUtils.isEmpty(listEntity.getLink())) {
                   UIHelper.routeAny(context, listEntity.getLink());
               }
            });
        }
    }
}
