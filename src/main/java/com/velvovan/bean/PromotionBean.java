package com.velvovan.bean;

import java.io.Serializable;

/**
 * One promotion applied to an order.
 */
public class PromotionBean implements Serializable {
    private String type;
    private String desc;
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
