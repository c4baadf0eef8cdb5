/*
 * Builds a row of limited-time tabs from a list of LimitTabItemEntity. Each tab is a custom
 * LimitTabItemView whose click records a tracking event and opens the coupon limit screen. The
 * tab's id is passed as fromType, so tabs act as links rather than switching content in place.
 */
package com.belrilin.modules.coupon.view.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.belrilin.modules.coupon.entity.LimitTabItemEntity;
import com.belrilin.ui.LimitTabItemView;
import com.lorridor.R;
import com.lorridor.common.utils.EventTracker;
import com.lorridor.ui.widget.tablayout.TabLayout;
import com.lorridor.utils.UIHelper;

import java.util.List;

public class LimitIndexTabLayout extends FrameLayout {

    private TabLayout tabLayout;
    private Context context;

    public LimitIndexTabLayout(Context context) {
        this(context, null);
    }

    public LimitIndexTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LimitIndexTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflate(context, R.layout.coupon_vh_limit_time_tab, this);

        this.tabLayout = (TabLayout) findViewById(R.id.ch_tab_layout);
    }

    public void setTabData(final List<LimitTabItemEntity> datas){
        // A null or empty list returns early and keeps the tabs already shown. Only a non-empty
        // list clears and rebuilds the row.
        if(datas == null || datas.size() < 1) return;
        tabLayout.removeAllTabs();
        for (int i = 0; i < datas.size(); i++) {
            LimitTabItemView tabItem = new LimitTabItemView(context);
            tabItem.setData(datas.get(i).getTime(),datas.get(i).getStatus());
            // Only an isSelect value of exactly 1 marks a tab as selected. Several entries with 1
            // would all look selected.
            tabItem.setSelect(datas.get(i).getIsSelect() == 1);
            // The loop index is copied into a local variable so the click lambda can capture it.
            // Each tab then reads its own entry from datas when clicked.
            int index = i;
            tabItem.setOnClickListener(v -> {
                // Records the tapped tab's time string under the key type, using the application
                // context.
                EventTracker.putSingleParam(context.getApplicationContext(), "click_app_homepage_limitedtimeseckill_changetime", "type", datas.get(index).getTime());
                Bundle bundle = new Bundle();
                bundle.putInt("fromType", datas.get(index).getId());
                UIHelper.openCouponLimit(context,bundle);
            });
            // Every tab uses the item view as its custom view and is added in list order.
            TabLayout.Tab tab = tabLayout.newTab().setCustomView(tabItem);
            tabLayout.addTab(tab);
        }
    }
}
