/*
 * Holds a summary payload that Gson fills from JSON: a total fee and its title, a tips string, and
 * three tables (settle, today, thisMonth) of rows of text cells. Each table is a list of rows, and
 * nothing here fixes the row length or parses the cells.
 */
package com.belrilin.modules.fx.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DayMonthOverViewEntity implements Serializable{


    @SerializedName("totalFee")
    String totalFee;

    public String getTotalFeeTtile() {
        return totalFeeTtile;
    }

    public void setTotalFeeTtile(String totalFeeTtile) {
        this.totalFeeTtile = totalFeeTtile;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }

    /**
     * The field is spelled totalFeeTtile while its JSON key is totalFeeTitle. The annotation
     * decides the key, and the getter and setter keep the field's spelling.
     */
    @SerializedName("totalFeeTitle")
    String totalFeeTtile;

    @SerializedName("settle")
    List<List<String>> settle;

    @SerializedName("tips")
    String tips;

    @SerializedName("today")
    List<List<String>> today;

    @SerializedName("thisMonth")
    List<List<String>> thisMonth;

    public List<List<String>> getSettle() {
        return settle;
    }

    public void setSettle(List<List<String>> settle) {
        this.settle = settle;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public List<List<String>> getToday() {
        return today;
    }

    public void setToday(List<List<String>> today) {
        this.today = today;
    }

    public List<List<String>> getThisMonth() {
        return thisMonth;
    }

    public void setThisMonth(List<List<String>> thisMonth) {
        this.thisMonth = thisMonth;
    }
}
