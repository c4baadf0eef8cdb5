/*
 * Four strings filled by Gson and returned unchanged. expiredTime stays text, so parsing it or
 * comparing it as a time is up to the caller.
 */
package com.belrilin.modules.zy.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * Alert about the seven-day return service.
 */
public class SevenAlertEntity implements Serializable {
    @Expose
    private String title;
    @Expose
    private String subtitle;
    @Expose
    private String content;
    @Expose
    private String expiredTime;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getContent() {
        return content;
    }

    public String getExpiredTime() {
        return expiredTime;
    }
}
