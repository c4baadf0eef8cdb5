/*
 * Six fields read by Gson together describe one tag's look, and the getters return them with no
 * conversion.
 */
package com.belrilin.modules.zy.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * A tag drawn as a shape: text, colours, stroke and corner radius.
 */
public class TextShapeEntity implements Serializable {
    @Expose
    private String text;
    /**
     * The three colours stay strings, and turning them into colour values is left to whoever draws
     * the tag.
     */
    @Expose
    private String textColor;
    @Expose
    private String solidColor;
    @Expose
    private String strokeColor;
    /**
     * strokeWidth is a float and radius an int, and both default to 0 when their keys are absent.
     */
    @Expose
    private float strokeWidth;
    @Expose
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
