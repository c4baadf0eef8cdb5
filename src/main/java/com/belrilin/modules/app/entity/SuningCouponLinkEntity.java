/*
 * Wraps one link string read from JSON; it stays null when the response has no link key.
 */
package com.belrilin.modules.app.entity;

import com.google.gson.annotations.Expose;
import java.io.Serializable;

/**
 * Buy link of a Suning item (#683 / 3/suning/getLink).
 */
public class SuningCouponLinkEntity implements Serializable {

    @Expose
    private String link;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
