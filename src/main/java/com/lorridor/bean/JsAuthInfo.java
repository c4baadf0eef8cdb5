/*
 * Holds a link string and an integer refresh value, filled by Gson from the JSON keys "link" and
 * "refresh"; a missing key leaves null and 0.
 */
package com.lorridor.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JsAuthInfo implements Serializable{

    @SerializedName("link")
    @Expose
    String link;

    @SerializedName("refresh")
    @Expose
    int refresh;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getRefresh() {
        return refresh;
    }

    public void setRefresh(int refresh) {
        this.refresh = refresh;
    }
}
