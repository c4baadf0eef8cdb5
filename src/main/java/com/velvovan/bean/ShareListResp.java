package com.velvovan.bean;

import java.util.List;
import java.io.Serializable;

/**
 * A brand's goods for batch sharing.
 */
public class ShareListResp implements Serializable {
    private String activityId;
    private String title;
    private String logo;
    private List<String> tags;
    private List<ShareItemBean> list;
    private String wp;
    private boolean isEnd;

    public String getActivityId() {
        return activityId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public List<ShareItemBean> getList() {
        return list;
    }

    public String getWp() {
        return wp;
    }

    public boolean isEnd() {
        return isEnd;
    }
}
