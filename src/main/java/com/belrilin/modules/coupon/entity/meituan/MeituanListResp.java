/*
 * Has the same shape as WphListEntity: a string "wp", an "isEnd" flag and an item list. Here the
 * array is read from the JSON key "list" rather than "items" and holds this package's own item
 * type.
 */
package com.belrilin.modules.coupon.entity.meituan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MeituanListResp implements Serializable {
    @Expose
    @SerializedName("wp")
    String wp;

    /**
     * A missing key leaves this false.
     */
    @Expose
    @SerializedName("isEnd")
    boolean isEnd;

    @Expose
    @SerializedName("list")
    List<MeituanItemEntity> list;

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

    public List<MeituanItemEntity> getList() {
        return list;
    }

    public void setList(List<MeituanItemEntity> list) {
        this.list = list;
    }
}
