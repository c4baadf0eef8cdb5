/*
 * One row of a commission breakdown: a name, a price string and a color string, all three
 * read-only and kept as mapped.
 */
package com.velvovan.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * One row of a commission breakdown.
 */
public class ShowIncomDetialBean implements Serializable {
    @Expose
    private String name;
    @Expose
    private String price;
    @Expose
    private String color;

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getColor() {
        return color;
    }
}
