// Replacement for FlycoTabLayout's OnTabSelectListener (com.flyco.tablayout, not served by any registry):
// told when the user taps a tab (onTabSelect) or taps the tab that is already selected (onTabReselect).
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
