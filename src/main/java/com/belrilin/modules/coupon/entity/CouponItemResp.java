/*
 * One page of a paged list as Gson decodes it: the CouponItemEntity items, a "wp" string and an
 * "isEnd" flag.
 */
package com.belrilin.modules.coupon.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CouponItemResp implements Serializable {

    /**
     * Stays false when the JSON omits "isEnd"; through isEnd()/setEnd() bean tools see it as
     * property end.
     */
    @Expose
    @SerializedName("isEnd")
    boolean isEnd;
    @Expose
    @SerializedName("wp")
    String wp;
    /**
     * Null if the response has no "list" key, so check it before iterating.
     */
    @Expose
    @SerializedName("list")
    List<CouponItemEntity> list;

    public boolean isEnd() {
        return isEnd;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }

    public String getWp() {
        return wp;
    }

    public void setWp(String wp) {
        this.wp = wp;
    }

    public List<CouponItemEntity> getList() {
        return list;
    }

    public void setList(List<CouponItemEntity> list) {
        this.list = list;
    }

}
