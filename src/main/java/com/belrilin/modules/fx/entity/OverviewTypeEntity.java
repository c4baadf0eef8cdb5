/*
 * Groups four income snapshots as IncomeItemEntity values: today, this month, last month and last
 * month's settlement. Gson fills each one from the JSON key in its @SerializedName. Gson leaves a
 * field null when its key is missing, so callers must null-check each getter.
 */
package com.belrilin.modules.fx.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OverviewTypeEntity implements Serializable{

    @Expose
    @SerializedName("today")
    IncomeItemEntity today;

    @Expose
    @SerializedName("month")
    IncomeItemEntity month;

    @Expose
    @SerializedName("lastMonth")
    IncomeItemEntity lastMonth;

    /**
     * The JSON key comes from the annotation, not the field name, so renaming this field keeps the
     * wire format unchanged.
     */
    @Expose
    @SerializedName("lastMonthSettle")
    IncomeItemEntity lastMonthSettle;

    public IncomeItemEntity getToday() {
        return today;
    }

    public void setToday(IncomeItemEntity today) {
        this.today = today;
    }

    public IncomeItemEntity getMonth() {
        return month;
    }

    public void setMonth(IncomeItemEntity month) {
        this.month = month;
    }

    public IncomeItemEntity getLastMonth() {
        return lastMonth;
    }

    public void setLastMonth(IncomeItemEntity lastMonth) {
        this.lastMonth = lastMonth;
    }

    public IncomeItemEntity getLastMonthSettle() {
        return lastMonthSettle;
    }

    public void setLastMonthSettle(IncomeItemEntity lastMonthSettle) {
        this.lastMonthSettle = lastMonthSettle;
    }
}
