/*
 * Wraps one String value, set in the constructor and replaceable through setValue.
 */
package com.belrilin.event;

public class StringValueEvent {
    private String value;
    public StringValueEvent(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
