/*
 * Time-tab row parsed by Gson: a numeric id, the time and a status as text, and the isSelect flag.
 */
package com.belrilin.modules.coupon.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A seckill time tab; isSelect 1 marks the running one.
 */
public class LimitTabItemEntity implements Serializable {

    @Expose
    @SerializedName("id")
    int id;
    @Expose
    @SerializedName("time")
    String time;
    /**
     * status is text, unlike id and isSelect, which are ints.
     */
    @Expose
    @SerializedName("status")
    String status;
    /**
     * An absent key gives 0, so no tab counts as selected unless the server sends 1.
     */
    @Expose
    @SerializedName("isSelect")
    int isSelect;

    public int getId() {
        return id;
    }

    public String getTime() {
        return time;
    }

    public String getStatus() {
        return status;
    }

    public int getIsSelect() {
        return isSelect;
    }
}
