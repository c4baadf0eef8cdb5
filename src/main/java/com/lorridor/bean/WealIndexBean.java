/*
 * Holds one page of a list response: the "list" array as ImageTitleBean items and the "isEnd"
 * flag.
 */
package com.lorridor.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 福利首页实体
 *
 */
public class WealIndexBean implements Serializable {

    /**
     * The JSON key "list" fills wealCoupons; it is null rather than empty when the key is missing.
     */
    @SerializedName(value = "list")
    @Expose
    List<ImageTitleBean> wealCoupons;

    /**
     * 判断是否是最后一页
     */
    @SerializedName(value = "isEnd")
    @Expose
    boolean isEnd;

    public List<ImageTitleBean> getWealCoupons() {
        return wealCoupons;
    }

    public void setWealCoupons(List<ImageTitleBean> wealCoupons) {
        this.wealCoupons = wealCoupons;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }
}
