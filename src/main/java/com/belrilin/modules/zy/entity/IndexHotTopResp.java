/*
 * Holds the index response that groups two HotTopSaleEntity blocks, read from the timeSale and
 * topSale keys, with a list of IndexShopItemBean rows from activityList.
 */
package com.belrilin.modules.zy.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class IndexHotTopResp implements Serializable{

    /**
     * Despite the List in their names, timeSaleList and topSaleList each hold one block object,
     * and either is null when its key is absent.
     */
    @Expose
    @SerializedName("timeSale")
    HotTopSaleEntity timeSaleList;
    @Expose
    @SerializedName("topSale")
    HotTopSaleEntity topSaleList;

    @Expose
    @SerializedName("activityList")
    List<IndexShopItemBean> activityList;

    public HotTopSaleEntity getTimeSaleList() {
        return timeSaleList;
    }

    public void setTimeSaleList(HotTopSaleEntity timeSaleList) {
        this.timeSaleList = timeSaleList;
    }

    public HotTopSaleEntity getTopSaleList() {
        return topSaleList;
    }

    public void setTopSaleList(HotTopSaleEntity topSaleList) {
        this.topSaleList = topSaleList;
    }

    public List<IndexShopItemBean> getActivityList() {
        return activityList;
    }

    public void setActivityList(List<IndexShopItemBean> activityList) {
        this.activityList = activityList;
    }
}
