/*
 * What a mini program share card needs: a page URL, share text, and the mini program app id and
 * path, all plain strings that stay as mapped.
 */
package com.velvovan.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * Mini program share card.
 */
public class ShareMiniResp implements Serializable {
    @Expose
    private String url;
    @Expose
    private String shareText;
    @Expose
    private String miniProgramAppId;
    @Expose
    private String miniProgramPath;

    public String getUrl() {
        return url;
    }

    public String getShareText() {
        return shareText;
    }

    public String getMiniProgramAppId() {
        return miniProgramAppId;
    }

    public String getMiniProgramPath() {
        return miniProgramPath;
    }
}
