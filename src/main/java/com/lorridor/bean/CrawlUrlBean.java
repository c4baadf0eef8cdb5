/*
 * Carries the same enable, interval and sleep settings as CrawlConfigBean, as its own fields, plus
 * a list of URLs, all bound by Gson annotations.
 */
package com.lorridor.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CrawlUrlBean implements Serializable {

    @Expose
    @SerializedName(value = "enable")
    private boolean isOpen;
    @Expose
    @SerializedName(value = "interval")
    private int crawlInterval;
    @Expose
    @SerializedName(value = "sleep")
    private int sleepInterval;
    /**
     * The singular key url maps to a List, so the JSON value must be an array; a plain string
     * makes Gson fail with a syntax error instead of producing a one-item list.
     */
    @Expose
    @SerializedName(value = "url")
    private List<String> urls;

    public void setUrls(List<String> urls) {
        this.urls = urls;
    }

    public List<String> getUrls() {
        return urls;
    }

    public void setSleepInterval(int sleepInterval) {
        this.sleepInterval = sleepInterval;
    }

    public int getSleepInterval() {
        return sleepInterval;
    }

    public void setCrawlInterval(int crawlInterval) {
        this.crawlInterval = crawlInterval;
    }

    public int getCrawlInterval() {
        return crawlInterval;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public boolean isOpen() {
        return isOpen;
    }
}
