/*
 * Gson-mapped page of SuningItemEntity results that carries a "keyword" string beside the "wp",
 * "isEnd" and "list" keys; it only stores what the JSON holds.
 */
package com.belrilin.modules.coupon.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SuningListEntity implements Serializable{

    @Expose
    @SerializedName("keyword")
    String keyword;
    /**
     * False when the key is absent; through isEnd()/setEnd() bean tools see it as property end.
     */
    @Expose
    @SerializedName("isEnd")
    boolean isEnd;
    @Expose
    @SerializedName("wp")
    String wp;
    /**
     * Null if "list" is missing from the JSON, so an empty page and an absent list are separate
     * cases for callers.
     */
    @Expose
    @SerializedName("list")
    List<SuningItemEntity> list;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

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

    public List<SuningItemEntity> getList() {
        return list;
    }

    public void setList(List<SuningItemEntity> list) {
        this.list = list;
    }

}
