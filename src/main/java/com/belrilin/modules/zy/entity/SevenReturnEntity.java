package com.belrilin.modules.zy.entity;

import java.io.Serializable;

/**
 * Seven-day return notice of a shop or goods.
 */
public class SevenReturnEntity implements Serializable {
    private String title;
    private String tip;
    private String icon;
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
