package com.velvovan.bean;

import java.io.Serializable;

/**
 * A brand found by search.
 */
public class SearchListItem implements Serializable {
    private String activityId;
    private String title;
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
