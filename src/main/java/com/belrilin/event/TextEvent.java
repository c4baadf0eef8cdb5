/*
 * Holds one text String, set at construction and changeable with setText.
 */
package com.belrilin.event;

public class TextEvent {
    String text ;

    public TextEvent(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
