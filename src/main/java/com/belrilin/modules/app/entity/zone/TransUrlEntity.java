/*
 * Holds three strings Gson reads for a live room: a web url, a miniPath and surplusTime. All stay
 * exactly as received; surplusTime is text, and nothing here parses it into a number or a
 * duration.
 */
package com.belrilin.modules.app.entity.zone;

import com.google.gson.annotations.Expose;
import java.io.Serializable;

/**
 * Live-room link of #681 7/platformlive/transUrl; passed on as the "transUrl" extra.
 */
public class TransUrlEntity implements Serializable {

    @Expose
    private String url;
    @Expose
    private String miniPath;
    @Expose
    private String surplusTime;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMiniPath() {
        return miniPath;
    }

    public void setMiniPath(String miniPath) {
        this.miniPath = miniPath;
    }

    public String getSurplusTime() {
        return surplusTime;
    }

    public void setSurplusTime(String surplusTime) {
        this.surplusTime = surplusTime;
    }
}
