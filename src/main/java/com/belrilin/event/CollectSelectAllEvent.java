package com.belrilin.event;

/**
 * Posted when "select all" of the favourites screen is toggled, for the tab of this goods source.
 */
public class CollectSelectAllEvent {

    private boolean selectAll;
    private int goodSource;

    public CollectSelectAllEvent(boolean selectAll, int goodSource) {
        this.selectAll = selectAll;
        this.goodSource = goodSource;
    }

    public boolean isSelectAll() {
        return selectAll;
    }

    public int getGoodSource() {
        return goodSource;
    }
}
