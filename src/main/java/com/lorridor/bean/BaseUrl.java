/*
 * Holds a JSON payload that mixes single strings (url, src), string lists (urls, images) and two
 * int values. Gson fills each field from its @SerializedName key, and the getters only read the
 * values back.
 */
package com.lorridor.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class BaseUrl implements Serializable {
    @Expose
    @SerializedName("urls")
    private List<String> urls;

    /**
     * This field is an int, so Gson needs a JSON number or a numeric string here. A missing key
     * leaves 0, which looks the same as an explicit 0.
     */
    @Expose
    @SerializedName("isClose")
    private int isClose;

    @Expose
    @SerializedName("url")
    private String url;

    @Expose
    @SerializedName("images")
    private List<String> images;

    @Expose
    @SerializedName("currentPage")
    private int currentPage;

    @Expose
    @SerializedName("src")
    private String src;

    /**
     * Returns the stored list itself, not a copy, so a caller that edits it changes this object. A
     * missing key gives null, not an empty list.
     */
    public List<String> getUrls() {
        return urls;
    }

    public int getIsClose() {
        return isClose;
    }

    public String getUrl() {
        return url;
    }

    public List<String> getImages() {
        return images;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public String getSrc() {
        return src;
    }
}
