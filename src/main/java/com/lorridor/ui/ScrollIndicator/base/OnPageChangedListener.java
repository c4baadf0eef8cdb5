package com.lorridor.ui.ScrollIndicator.base;

/**
 * The pager events an indicator passes on after updating itself.
 */
public interface OnPageChangedListener {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
