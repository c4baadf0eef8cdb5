/*
 * Describes a button's look as parsed from JSON: a base colour, a corner value, a label and a
 * label colour. Colours stay strings here, so any conversion into colour values happens wherever
 * they are used.
 */
package com.lorridor.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 按钮的配色构建类
 *
 */
public class ShapeBean implements Serializable {

    /**
     * Fields have package access, so classes in com.lorridor.bean can read them without the
     * getters; corner is an int and reads 0 when its key is absent.
     */
    @SerializedName(value = "baseColor")
    @Expose
    String baseColor;

    @SerializedName(value = "corner")
    @Expose
    int corner;

    @SerializedName(value = "text")
    @Expose
    String text;

    @SerializedName(value = "textColor")
    @Expose
    String textColor;

    public String getBaseColor() {
        return baseColor;
    }

    public void setBaseColor(String baseColor) {
        this.baseColor = baseColor;
    }

    public int getCorner() {
        return corner;
    }

    public void setCorner(int corner) {
        this.corner = corner;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }
}
