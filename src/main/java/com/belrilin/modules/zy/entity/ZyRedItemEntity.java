/*
 * Holds one red packet as Gson parses it from JSON. Every field carries @Expose, so a Gson that
 * leaves out fields without that annotation still reads and writes all of them. With only getters,
 * the object cannot be changed once parsed. Amounts stay as the strings received, and
 * ZyRedSelViewHolder treats only usable == 1 as usable.
 */
package com.belrilin.modules.zy.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * One red packet (coupon): amount, rules, validity and state.
 */
public class ZyRedItemEntity implements Serializable {
    @Expose
    private int id;
    @Expose
    private String activityId;
    @Expose
    private String name;
    @Expose
    private int type;
    /**
     * Shown as received by ZyRedSelViewHolder, so any formatting has to be present in the JSON
     * string already.
     */
    @Expose
    private String amount;
    @Expose
    private String amountAfter;
    @Expose
    private String description;
    @Expose
    private String descExtend;
    @Expose
    private String timeDurationText;
    @Expose
    private String period;
    @Expose
    private long countdown;
    /**
     * Compared against 1 alone: 0, 2 or any other value makes ZyRedSelViewHolder dim the row and
     * take away its tap.
     */
    @Expose
    private int usable;
    @Expose
    private int status;

    public int getId() {
        return id;
    }

    public String getActivityId() {
        return activityId;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getAmount() {
        return amount;
    }

    public String getAmountAfter() {
        return amountAfter;
    }

    public String getDescription() {
        return description;
    }

    public String getDescExtend() {
        return descExtend;
    }

    public String getTimeDurationText() {
        return timeDurationText;
    }

    public String getPeriod() {
        return period;
    }

    public long getCountdown() {
        return countdown;
    }

    public int getUsable() {
        return usable;
    }

    public int getStatus() {
        return status;
    }
}
