package com.belrilin.modules.fx.entity;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * One count of the income overview: its name, the order count (negative hides it) and the income.
 */
public class OverviewItemEntity implements Serializable {
    @SerializedName("orderName")
    String orderName;

    @SerializedName("orderValue")
    int orderValue;

    @SerializedName("effectValue")
    String effectValue;


    public String getOrderName() {
        return orderName;
    }

    public int getOrderValue() {
        return orderValue;
    }

    public String getEffectValue() {
        return effectValue;
    }
}
