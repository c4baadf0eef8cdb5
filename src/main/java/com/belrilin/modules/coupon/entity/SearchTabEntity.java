/*
 * Search tab payload that Gson decodes into SearchTabItem tabs and AbKeyWordsListEntity keyword
 * entries, plus a long lastTime field kept beside them.
 */
package com.belrilin.modules.coupon.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SearchTabEntity implements Serializable {

    @Expose
    @SerializedName("list")
    List<SearchTabItem> list;

    @Expose
    @SerializedName("abKeyWords")
    private String abKeyWords;
    @Expose
    @SerializedName("abKeyWordsList")
    List<AbKeyWordsListEntity> abKeyWordsList;

    long lastTime;

    public List<AbKeyWordsListEntity> getAbKeyWordsList() {
        return abKeyWordsList;
    }

    public void setAbKeyWordsList(List<AbKeyWordsListEntity> abKeyWordsList) {
        this.abKeyWordsList = abKeyWordsList;
    }

    public long getLastTime() {
        return lastTime;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    public List<SearchTabItem> getList() {
        return list;
    }

    public void setList(List<SearchTabItem> list) {
        this.list = list;
    }
}
