package com.velvovan.bean;

import java.io.Serializable;

/**
 * Mini program share card.
 */
public class ShareMiniResp implements Serializable {
    private String url;
    private String shareText;
    private String miniProgramAppId;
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
