/*
 * Holds one brand card as read from JSON: its id, title, image and link strings plus the goods it
 * shows. With no setters or constructor, these private fields are filled only by reflection-based
 * mapping such as Gson or by Java deserialization.
 */
package com.velvovan.bean;

import com.google.gson.annotations.Expose;

import java.util.List;
import java.io.Serializable;

/**
 * A brand hall card with its goods.
 */
public class MainItemBean implements Serializable {
    @Expose
    private String activityId;
    @Expose
    private String title;
    @Expose
    private String logo;
    @Expose
    private String headImage;
    @Expose
    private String bgUrl;
    @Expose
    private String link;
    @Expose
    private List<ItemBean> itemBeans;

    public String getActivityId() {
        return activityId;
    }

    public String getTitle() {
        return title;
    }

    public String getLogo() {
        return logo;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getBgUrl() {
        return bgUrl;
    }

    public String getLink() {
        return link;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's changes show in this card.
     */
    public List<ItemBean> getItemBeans() {
        return itemBeans;
    }
}
