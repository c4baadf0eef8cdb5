/*
 * Gson-mapped index payload that combines a countdown number, a list of LimitTabItemEntity tabs
 * and a list of LimitTimeItemEntity records in one JSON object.
 */
package com.belrilin.modules.coupon.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LimitTimeIndexEntity implements Serializable {

    /**
     * A long, so it accepts JSON numbers beyond int range; it is 0 when absent, and this class
     * sets no unit for it.
     */
    @Expose
    @SerializedName("countDown")
    long countDown;
    /**
     * Same element type as the list in LimitCategoryEntity, but read here from the key "category"
     * instead of "list".
     */
    @Expose
    @SerializedName("category")
    List<LimitTabItemEntity> category;
    @Expose
    @SerializedName("list")
    List<LimitTimeItemEntity> list;

    public long getCountDown() {
        return countDown;
    }

    public void setCountDown(long countDown) {
        this.countDown = countDown;
    }

    public List<LimitTabItemEntity> getCategory() {
        return category;
    }

    public void setCategory(List<LimitTabItemEntity> category) {
        this.category = category;
    }

    public List<LimitTimeItemEntity> getList() {
        return list;
    }

    public void setList(List<LimitTimeItemEntity> list) {
        this.list = list;
    }

}
