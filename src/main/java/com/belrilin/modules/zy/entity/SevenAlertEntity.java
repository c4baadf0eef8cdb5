package com.belrilin.modules.zy.entity;

import java.io.Serializable;

/**
 * Alert about the seven-day return service.
 */
public class SevenAlertEntity implements Serializable {
    private String title;
    private String subtitle;
    private String content;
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
