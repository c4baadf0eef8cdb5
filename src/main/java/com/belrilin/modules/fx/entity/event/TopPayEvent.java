package com.belrilin.modules.fx.entity.event;

/**
 * Posted when an unpaid bill's pay button is tapped.
 */
public class TopPayEvent {
    private final int id;

    public TopPayEvent(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
