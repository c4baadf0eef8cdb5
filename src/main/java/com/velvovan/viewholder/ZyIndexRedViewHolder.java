/*
 * Shows one ZyRedBean as amount, type, limit and validity texts, and makes the whole row open a
 * page for its activity id when allowed. The constructor binds the package-private fields through
 * ButterKnife, and bindRedBean fills them on each bind.
 */
package com.velvovan.viewholder;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrilin.ui.DemiTextView;
import com.velvovan.bean.ZyRedBean;
import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.utils.UIHelper;

public class ZyIndexRedViewHolder extends BaseViewHolder {

    @BindView(R.id.tv_amount)
    DemiTextView tvAmount;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_limit)
    TextView tvLimit;
    @BindView(R.id.tv_valid_data)
    TextView tvValidData;

    public ZyIndexRedViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView, R.layout.velvovan_vh_zy_index_red);
        ButterKnife.bind(this, itemView);
    }

    /**
     * A null item changes nothing, so a reused holder keeps the texts and click listener of its
     * previous bind.
     */
    public void bindRedBean(ZyRedBean item, boolean canUse) {
        if (item != null) {
            tvAmount.setText(item.getAmount());
            tvLimit.setText(item.getLimit());
            tvType.setText(item.getType());
            tvValidData.setText(item.getValidDate());

            itemView.setOnClickListener(view -> {
                // canUse and item are captured at bind time. A usable item with id "12" opens the
                // page with activity_id "12", while an empty id or "0" makes the click do nothing.
                if (canUse && !TextUtils.isEmpty(item.getActivityId()) && !"0".equals(item.getActivityId())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("activity_id", item.getActivityId());
                    UIHelper.openDefaultPage(context, bundle);
                }
            });
        }
    }
}
