/*
 * Gson model of a drawn shape: stroke width and colour, fill colour and corner radius. Colours are
 * kept as the strings sent, and int keys missing from the JSON leave 0.
 */
package com.belrilin.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class ShapeEntity implements Serializable {
    @Expose
    @SerializedName("strokeWidth")
    private int strokeWidth;

    @Expose
    @SerializedName("strokeColor")
    private String strokeColor;

    @Expose
    @SerializedName("solidColor")
    private String solidColor;

    @Expose
    @SerializedName("radius")
    private int radius;

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public String getStrokeColor() {
        return strokeColor;
    }

    public String getSolidColor() {
        return solidColor;
    }

    public int getRadius() {
        return radius;
    }
}
