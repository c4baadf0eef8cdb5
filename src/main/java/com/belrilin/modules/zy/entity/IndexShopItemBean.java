/*
 * Six strings of one brand card, filled by Gson through @Expose and returned as they are by the
 * getters.
 */
package com.belrilin.modules.zy.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * One brand card of the home hot list.
 */
public class IndexShopItemBean implements Serializable {
    @Expose
    private String activityId;
    @Expose
    private String name;
    @Expose
    private String desc;
    @Expose
    private String icon;
    @Expose
    private String coverImage;
    /**
     * Kept as text, so turning it into a colour value, and handling a malformed one, is left to
     * the caller.
     */
    @Expose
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
