package com.lorridor.ui.ScrollIndicator.base;

/**
 * Told which tab of an indicator was tapped.
 */
public interface TabSelectedListener {
    void onItemSelected(int position);
}
