/*
 * Callback interface with a single method that receives an int scroll state.
 */
package com.belrilin.listener;

public interface OnRecyclerViewScrollStateChange {
    void setScrollState(int state);
}
