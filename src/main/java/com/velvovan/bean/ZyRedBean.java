/*
 * One red packet offer on a brand: the activity id, amount, limit, type and validity date, every
 * one a string, so no number or date is parsed or checked here.
 */
package com.velvovan.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * A red packet shown on a brand.
 */
public class ZyRedBean implements Serializable {
    @Expose
    private String activityId;
    @Expose
    private String amount;
    @Expose
    private String limit;
    @Expose
    private String type;
    @Expose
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
