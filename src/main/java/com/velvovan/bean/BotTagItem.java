/*
 * A title and an icon string for each tag, both exposed to Gson and read-only once parsed.
 */
package com.velvovan.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * One service tag under the home banner.
 */
public class BotTagItem implements Serializable {
    @Expose
    private String title;
    @Expose
    private String icon;

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }
}
