/*
 * Wraps one int value, set in the constructor and replaceable through setValue.
 */
package com.belrilin.event;

public class IntValueEvent {
    private int value;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public IntValueEvent(int value) {
        this.value = value;
    }
}
