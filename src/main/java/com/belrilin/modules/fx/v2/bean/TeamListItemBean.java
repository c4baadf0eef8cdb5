/*
 * Gson fills the member's eight fields from the annotated keys, and the getters hand them back
 * unchanged. With no constructor or setters, the bean is read-only after parsing.
 */
package com.belrilin.modules.fx.v2.bean;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * One member of my team (v2): head image, level icon, name, phone, join time, tags and the detail link.
 */
public class TeamListItemBean implements Serializable {
    @SerializedName("headImage")
    String headImage;

    @SerializedName("icon")
    String icon;

    @SerializedName("name")
    String name;

    @SerializedName("phone")
    String phone;

    @SerializedName("phoneText")
    String phoneText;

    /**
     * Kept as text, so no date parsing or checking happens here.
     */
    @SerializedName("regTime")
    String regTime;

    /**
     * A missing tags key leaves the list null, not empty, so callers must check before iterating
     * the RateImageBean items.
     */
    @SerializedName("tags")
    List<RateImageBean> tags;

    @SerializedName("link")
    String link;


    public String getHeadImage() {
        return headImage;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoneText() {
        return phoneText;
    }

    public String getRegTime() {
        return regTime;
    }

    public List<RateImageBean> getTags() {
        return tags;
    }

    public String getLink() {
        return link;
    }
}
