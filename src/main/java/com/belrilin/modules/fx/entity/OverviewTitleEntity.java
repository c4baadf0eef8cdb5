/*
 * Holds an income title and an order title that Gson reads from and writes to JSON keys of the
 * same names. @Expose only matters when the Gson instance is built with
 * excludeFieldsWithoutExposeAnnotation; in that case unmarked fields are skipped.
 */
package com.belrilin.modules.fx.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OverviewTitleEntity implements Serializable{
    @Expose
    @SerializedName("incomeTitle")
    String incomeTitle;

    @Expose
    @SerializedName("orderTitle")
    String orderTitle;

    public String getIncomeTitle() {
        return incomeTitle;
    }

    public void setIncomeTitle(String incomeTitle) {
        this.incomeTitle = incomeTitle;
    }

    public String getOrderTitle() {
        return orderTitle;
    }

    public void setOrderTitle(String orderTitle) {
        this.orderTitle = orderTitle;
    }
}
