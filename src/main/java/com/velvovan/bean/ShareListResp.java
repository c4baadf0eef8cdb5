/*
 * A brand's header (activity id, title, logo, tags) plus one page of its goods, the wp string and
 * an isEnd flag. Title, logo and tags have setters, so code may replace the header after mapping
 * while the id, goods and paging fields stay as mapped.
 */
package com.velvovan.bean;

import com.google.gson.annotations.Expose;

import java.util.List;
import java.io.Serializable;

/**
 * A brand's goods for batch sharing.
 */
public class ShareListResp implements Serializable {
    @Expose
    private String activityId;
    @Expose
    private String title;
    @Expose
    private String logo;
    @Expose
    private List<String> tags;
    @Expose
    private List<ShareItemBean> list;
    @Expose
    private String wp;
    @Expose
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

    /**
     * Stores the given list itself, so later changes to it by the caller show here.
     */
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
