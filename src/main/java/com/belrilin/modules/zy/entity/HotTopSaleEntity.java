/*
 * Holds one timed sale block: category entries read from the topSaleList key into catEntity, the
 * item rows in list, and two timing values, timeInterval as an int and countdown as a long.
 * IndexHotTopResp uses this same class for both its timeSale and topSale blocks.
 */
package com.belrilin.modules.zy.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HotTopSaleEntity implements Serializable{

    @Expose
    @SerializedName("topSaleList")
    List<HotSaleTopCatEntity> catEntity;
    @Expose
    @SerializedName("timeInterval")
    int timeInterval;
    /**
     * Stored as received; nothing here ticks it down or states its unit.
     */
    @Expose
    @SerializedName("countdown")
    long countdown;
    @Expose
    @SerializedName("list")
    List<HotTopSaleItemEntity> list;

    public List<HotSaleTopCatEntity> getCatEntity() {
        return catEntity;
    }

    public void setCatEntity(List<HotSaleTopCatEntity> catEntity) {
        this.catEntity = catEntity;
    }

    public int getTimeInterval() {
        return timeInterval;
    }

    public void setTimeInterval(int timeInterval) {
        this.timeInterval = timeInterval;
    }

    public long getCountdown() {
        return countdown;
    }

    public void setCountdown(long countdown) {
        this.countdown = countdown;
    }

    public List<HotTopSaleItemEntity> getList() {
        return list;
    }

    public void setList(List<HotTopSaleItemEntity> list) {
        this.list = list;
    }
}
