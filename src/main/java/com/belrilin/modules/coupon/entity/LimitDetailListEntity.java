/*
 * Page of LimitTimeItemEntity records that Gson decodes from the keys "wp", "isEnd" and "list";
 * the class only stores these values and checks none of them.
 */
package com.belrilin.modules.coupon.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LimitDetailListEntity implements Serializable {

    @Expose
    @SerializedName("wp")
    String wp;
    /**
     * Stays false if the JSON omits it; it is read through isEnd() and written through setEnd().
     */
    @Expose
    @SerializedName("isEnd")
    boolean isEnd;
    /**
     * Null rather than empty when "list" is missing, so readers must handle both cases.
     */
    @Expose
    @SerializedName("list")
    List<LimitTimeItemEntity> list;

    public List<LimitTimeItemEntity> getList() {
        return list;
    }

    public void setList(List<LimitTimeItemEntity> list) {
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
