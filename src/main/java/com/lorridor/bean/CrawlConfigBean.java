/*
 * Holds crawl settings from JSON: key enable fills isOpen, interval fills crawlInterval and sleep
 * fills sleepInterval.
 */
package com.lorridor.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CrawlConfigBean implements Serializable {

    @Expose
    @SerializedName(value = "enable")
    private boolean isOpen;

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public int getCrawlInterval() {
        return crawlInterval;
    }

    public void setCrawlInterval(int crawlInterval) {
        this.crawlInterval = crawlInterval;
    }

    public int getSleepInterval() {
        return sleepInterval;
    }

    public void setSleepInterval(int sleepInterval) {
        this.sleepInterval = sleepInterval;
    }

    /**
     * Both intervals are plain ints with no unit or range check here; a missing key leaves 0, and
     * a missing enable leaves isOpen false.
     */
    @Expose
    @SerializedName(value = "interval")
    private int crawlInterval;
    @Expose
    @SerializedName(value = "sleep")
    private int sleepInterval;
}
