/*
 * Wraps a LimitIndexTabLayout from the coupon_view_limit_time_tab layout; setTabItems forwards the
 * list unchanged to its setTabData.
 */
package com.belrilin.modules.coupon.view.viewhoder;

import android.content.Context;
import android.view.ViewGroup;

import com.belrilin.modules.coupon.entity.LimitTabItemEntity;
import com.belrilin.modules.coupon.view.ui.LimitIndexTabLayout;
import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;

import java.util.List;

public class LimitIndexTimeTabViewHolder extends BaseViewHolder {
    private LimitIndexTabLayout tabLayout;

    public LimitIndexTimeTabViewHolder(final Context context, ViewGroup parent) {
        super(context, parent, R.layout.coupon_view_limit_time_tab);
        // A missing tab_layout id leaves this null, and setTabItems then throws
        // NullPointerException.
        tabLayout = (LimitIndexTabLayout) itemView.findViewById(R.id.tab_layout);
    }


    public void setTabItems(List<LimitTabItemEntity> items) {
        tabLayout.setTabData(items);
    }


}
