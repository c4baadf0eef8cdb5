package com.belrilin.event;

/**
 * Posted when the favourites screen enters (state 1) or leaves (0) edit mode, for the tab of this
 * goods source.
 */
public class CollectStateEvent {

    private int state;
    private int goodSource;

    public CollectStateEvent(int state, int goodSource) {
        this.state = state;
        this.goodSource = goodSource;
    }

    public int getState() {
        return state;
    }

    public int getGoodSource() {
        return goodSource;
    }
}
