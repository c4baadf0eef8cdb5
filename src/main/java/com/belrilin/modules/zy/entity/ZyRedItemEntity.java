package com.belrilin.modules.zy.entity;

import java.io.Serializable;

/**
 * One red packet (coupon): amount, rules, validity and state.
 */
public class ZyRedItemEntity implements Serializable {
    private int id;
    private String activityId;
    private String name;
    private int type;
    private String amount;
    private String amountAfter;
    private String description;
    private String descExtend;
    private String timeDurationText;
    private String period;
    private long countdown;
    private int usable;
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
