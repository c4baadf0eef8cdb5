/*
 * Gson model of one course group: its courses, title, description, link, lock state with its
 * unlock condition, a display style number and a rec flag.
 */
package com.lorridor.module.college.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class CollegeItemBean implements Serializable {
    @Expose
    @SerializedName("list")
    private List<CourseItemBean> list;

    @Expose
    @SerializedName("rec")
    private boolean rec;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("desc")
    private String desc;

    /**
     * Kept as the int the JSON sends rather than a boolean, and returned unchanged by getIsLock.
     */
    @Expose
    @SerializedName("isLock")
    private int isLock;

    @Expose
    @SerializedName("unlockCondition")
    private String unlockCondition;

    @Expose
    @SerializedName("link")
    private String link;

    @Expose
    @SerializedName("showStyle")
    private int showStyle;

    public List<CourseItemBean> getList() {
        return list;
    }

    public boolean isRec() {
        return rec;
    }

    /**
     * rec is the only field with a setter, so callers can change it after parsing.
     */
    public void setRec(boolean rec) {
        this.rec = rec;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public int getIsLock() {
        return isLock;
    }

    public String getUnlockCondition() {
        return unlockCondition;
    }

    public String getLink() {
        return link;
    }

    public int getShowStyle() {
        return showStyle;
    }
}
