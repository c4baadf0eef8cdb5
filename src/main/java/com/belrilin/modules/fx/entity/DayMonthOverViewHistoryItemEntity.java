package com.belrilin.modules.fx.entity;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * One period of the income history: its title, the period it opens in detail, and its table rows.
 */
public class DayMonthOverViewHistoryItemEntity implements Serializable {
    @SerializedName("title")
    String title;

    @SerializedName("unitTime")
    String unitTime;

    @SerializedName("list")
    List<List<String>> list;


    public String getTitle() {
        return title;
    }

    public String getUnitTime() {
        return unitTime;
    }

    public List<List<String>> getList() {
        return list;
    }
}
