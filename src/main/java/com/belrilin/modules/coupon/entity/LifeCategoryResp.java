/*
 * Gson-mapped page of LifeCategoryEntity entries under the same three JSON keys CouponItemResp
 * uses: "list", "wp" and "isEnd".
 */
package com.belrilin.modules.coupon.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LifeCategoryResp implements Serializable {

    @Expose
    @SerializedName("list")
    List<LifeCategoryEntity> list;
    @Expose
    @SerializedName("wp")
    String wp;
    /**
     * An absent key leaves false; the pair isEnd()/setEnd() gives bean tools the property name
     * end.
     */
    @Expose
    @SerializedName("isEnd")
    boolean isEnd;

    public List<LifeCategoryEntity> getList() {
        return list;
    }

    public void setList(List<LifeCategoryEntity> list) {
        this.list = list;
    }

    public String getWp() {
        return wp;
    }

    public void setWp(String wp) {
        this.wp = wp;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }
}
