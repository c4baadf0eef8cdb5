/*
 * Read-only holder for four totals under the JSON keys today, month, lastMonth and
 * lastMonthSettle, kept as strings exactly as received. It has no setters, so values come only
 * from deserialization, and a missing key leaves its getter returning null.
 */
package com.lorridor.base;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class OverViewTotalBean implements Serializable {
    @Expose
    @SerializedName("today")
    private String today;

    @Expose
    @SerializedName("month")
    private String month;

    @Expose
    @SerializedName("lastMonth")
    private String lastMonth;

    @Expose
    @SerializedName("lastMonthSettle")
    private String lastMonthSettle;

    public String getToday() {
        return today;
    }

    public String getMonth() {
        return month;
    }

    public String getLastMonth() {
        return lastMonth;
    }

    public String getLastMonthSettle() {
        return lastMonthSettle;
    }
}
