package com.belrilin.modules.zy.entity;

import java.io.Serializable;

/**
 * A tag drawn as a shape: text, colours, stroke and corner radius.
 */
public class TextShapeEntity implements Serializable {
    private String text;
    private String textColor;
    private String solidColor;
    private String strokeColor;
    private float strokeWidth;
    private int radius;

    public String getText() {
        return text;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getSolidColor() {
        return solidColor;
    }

    public String getStrokeColor() {
        return strokeColor;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public int getRadius() {
        return radius;
    }
}
