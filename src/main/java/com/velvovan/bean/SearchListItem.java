/*
 * One search hit: the brand's activity id, title and logo string, the same first three fields a
 * MainItemBean card carries, read-only once mapped.
 */
package com.velvovan.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * A brand found by search.
 */
public class SearchListItem implements Serializable {
    @Expose
    private String activityId;
    @Expose
    private String title;
    @Expose
    private String logo;

    public String getActivityId() {
        return activityId;
    }

    public String getTitle() {
        return title;
    }

    public String getLogo() {
        return logo;
    }
}
