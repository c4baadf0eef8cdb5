/*
 * Wraps the JSON key "list" as a list of DayMonthOverViewHistoryItemEntity. The list stays null
 * when that key is absent.
 */
package com.belrilin.modules.fx.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DayMonthOverViewHistoryEntity implements Serializable {

    @SerializedName("list")
    List<DayMonthOverViewHistoryItemEntity> list;

    public List<DayMonthOverViewHistoryItemEntity> getList() {
        return list;
    }

    public void setList(List<DayMonthOverViewHistoryItemEntity> list) {
        this.list = list;
    }
}
