/*
 * Wraps the group list response: Gson fills the four fields by their JSON keys and the getters
 * hand them out unchanged, with no copying or defaults.
 */
package com.belrilin.modules.cloud.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The WeChat groups of the logged-in account, with the list's title, update time and notice.
 */
public class GroupListEntity implements Serializable {

    /**
     * Gson builds this as an ArrayList; if the key is missing the getter returns null rather than
     * an empty list.
     */
    @Expose
    @SerializedName("list")
    List<GroupItemEntity> list;

    @Expose
    @SerializedName("title")
    String title;

    @Expose
    @SerializedName("updateTime")
    String updateTime;

    @Expose
    @SerializedName("notice")
    String notice;

    public List<GroupItemEntity> getList() {
        return list;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getNotice() {
        return notice;
    }
}
