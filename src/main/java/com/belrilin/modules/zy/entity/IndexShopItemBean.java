package com.belrilin.modules.zy.entity;

import java.io.Serializable;

/**
 * One brand card of the home hot list.
 */
public class IndexShopItemBean implements Serializable {
    private String activityId;
    private String name;
    private String desc;
    private String icon;
    private String coverImage;
    private String textColor;

    public String getActivityId() {
        return activityId;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getIcon() {
        return icon;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public String getTextColor() {
        return textColor;
    }
}
