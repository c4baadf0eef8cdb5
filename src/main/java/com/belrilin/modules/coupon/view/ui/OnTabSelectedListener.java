/*
 * Tab listener that ignores unselect and reselect events and forwards only onTabSelected to the
 * abstract onTabSelect.
 */
package com.belrilin.modules.coupon.view.ui;

import com.lorridor.ui.widget.tablayout.TabLayout;

public abstract class OnTabSelectedListener implements TabLayout.OnTabSelectedListener {

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        onTabSelect(tab);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    public abstract void onTabSelect(TabLayout.Tab tab);
}
