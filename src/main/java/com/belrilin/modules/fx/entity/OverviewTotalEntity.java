/*
 * Gson fills the four period totals from the keys named in the annotations, and the getters only
 * return them. With no setters or constructor, deserialisation is the only way values arrive, and
 * a missing key leaves null.
 */
package com.belrilin.modules.fx.entity;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The income totals of the four overview periods.
 */
public class OverviewTotalEntity implements Serializable {
    @SerializedName("today")
    String today;

    @SerializedName("month")
    String month;

    @SerializedName("lastMonth")
    String lastMonth;

    @SerializedName("lastMonthSettle")
    String lastMonthSettle;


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
