// Replacement for the Aliyun player's VID + STS source (plain data).
package com.aliyun.vodplayer.media;

import android.text.TextUtils;

public class MediaSource2 {
    private String vid;
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    private String stsServer;
    private String url;

    public String getVid() {
        return vid;
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public String getStsServer() {
        return stsServer;
    }

    public String getUrl() {
        return url;
    }

    public boolean isValid() {
        return !TextUtils.isEmpty(vid) && !TextUtils.isEmpty(accessKeyId) && !TextUtils.isEmpty(accessKeySecret);
    }
}
