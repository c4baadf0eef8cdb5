package com.velvovan.bean;

import java.io.Serializable;

/**
 * One service tag under the home banner.
 */
public class BotTagItem implements Serializable {
    private String title;
    private String icon;

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }
}
