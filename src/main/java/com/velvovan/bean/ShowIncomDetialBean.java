package com.velvovan.bean;

import java.io.Serializable;

/**
 * One row of a commission breakdown.
 */
public class ShowIncomDetialBean implements Serializable {
    private String name;
    private String price;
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
