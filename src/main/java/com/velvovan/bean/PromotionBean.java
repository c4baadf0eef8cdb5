/*
 * One promotion line of an order: its type, description and amount, all plain strings with no
 * checks or parsing here.
 */
package com.velvovan.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * One promotion applied to an order.
 */
public class PromotionBean implements Serializable {
    @Expose
    private String type;
    @Expose
    private String desc;
    @Expose
    private String amount;

    public String getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }

    public String getAmount() {
        return amount;
    }
}
