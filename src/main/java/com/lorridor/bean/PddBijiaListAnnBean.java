/*
 * Holds a notice string and a link: Gson maps the JSON key "noticeText" to ann, read with getAnn,
 * and "link" to link.
 */
package com.lorridor.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PddBijiaListAnnBean implements Serializable {

    @Expose
    @SerializedName("noticeText")
    String ann;

    @Expose
    @SerializedName("link")
    String link;

    public String getAnn() {
        return ann;
    }

    public void setAnn(String ann) {
        this.ann = ann;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
