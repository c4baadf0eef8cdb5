/*
 * Page-change listener that ignores the scroll callbacks and forwards only onPageSelected to the
 * abstract onPageSelect. Subclasses implement that single method.
 */
package com.belrilin.modules.coupon.view.ui;

import android.support.v4.view.ViewPager;

public abstract class OnPageSelectListener implements ViewPager.OnPageChangeListener {

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        onPageSelect(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public abstract void onPageSelect(int position);
}
