package com.velvovan.bean;

import java.io.Serializable;

/**
 * A red packet shown on a brand.
 */
public class ZyRedBean implements Serializable {
    private String activityId;
    private String amount;
    private String limit;
    private String type;
    private String validDate;

    public String getActivityId() {
        return activityId;
    }

    public String getAmount() {
        return amount;
    }

    public String getLimit() {
        return limit;
    }

    public String getType() {
        return type;
    }

    public String getValidDate() {
        return validDate;
    }
}
