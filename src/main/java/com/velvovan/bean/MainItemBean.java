package com.velvovan.bean;

import java.util.List;
import java.io.Serializable;

/**
 * A brand hall card with its goods.
 */
public class MainItemBean implements Serializable {
    private String activityId;
    private String title;
    private String logo;
    private String headImage;
    private String bgUrl;
    private String link;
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

    public List<ItemBean> getItemBeans() {
        return itemBeans;
    }
}
