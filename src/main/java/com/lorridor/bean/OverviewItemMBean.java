/*
 * Groups four OverviewItemBean values under the keys today, month, lastMonth and lastMonthSettle.
 * Each is parsed with the same nested mapping, and each is null on its own if its key is missing,
 * so callers must check every getter result.
 */
package com.lorridor.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class OverviewItemMBean implements Serializable {
    @Expose
    @SerializedName("today")
    private OverviewItemBean today;

    @Expose
    @SerializedName("month")
    private OverviewItemBean month;

    @Expose
    @SerializedName("lastMonth")
    private OverviewItemBean lastMonth;

    @Expose
    @SerializedName("lastMonthSettle")
    private OverviewItemBean lastMonthSettle;

    public OverviewItemBean getToday() {
        return today;
    }

    public OverviewItemBean getMonth() {
        return month;
    }

    public OverviewItemBean getLastMonth() {
        return lastMonth;
    }

    public OverviewItemBean getLastMonthSettle() {
        return lastMonthSettle;
    }
}
