/*
 * Four strings filled by Gson, which the getters only read; any absent key gives null.
 */
package com.belrilin.modules.zy.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * Seven-day return notice of a shop or goods.
 */
public class SevenReturnEntity implements Serializable {
    @Expose
    private String title;
    @Expose
    private String tip;
    @Expose
    private String icon;
    /**
     * Kept as a raw string; nothing here checks its form.
     */
    @Expose
    private String helpLink;

    public String getTitle() {
        return title;
    }

    public String getTip() {
        return tip;
    }

    public String getIcon() {
        return icon;
    }

    public String getHelpLink() {
        return helpLink;
    }
}
