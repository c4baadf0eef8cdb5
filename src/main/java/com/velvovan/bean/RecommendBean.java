/*
 * Plain link-and-text pair without Gson annotations, so JSON keys must match the field names, and
 * a Gson that requires @Expose skips both fields.
 */
package com.velvovan.bean;

import java.io.Serializable;

public class RecommendBean implements Serializable {
    private String link;
    private String recommend;

    public void setLink(String link) {
        this.link = link;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public String getLink() {
        return link;
    }

    public String getRecommend() {
        return recommend;
    }
}
