package com.belrilin.modules.cloud.entity;

/**
 * Posted when a group's send switch is turned: the adapter position and the new state.
 */
public class EventCloudIndex {
    private final boolean check;
    private final int position;

    public EventCloudIndex(boolean check, int position) {
        this.check = check;
        this.position = position;
    }

    public boolean isCheck() {
        return check;
    }

    public int getPosition() {
        return position;
    }
}
