// Replacement for the Aliyun player's VID + STS source (plain data).
package com.aliyun.vodplayer.media;

import android.text.TextUtils;

public class MediaSource2 {
    private final String vid;
    private final String accessKeyId;
    private final String accessKeySecret;
    private final String securityToken;
    private final String stsServer;
    private final String url;

    public MediaSource2(String vid, String accessKeyId, String accessKeySecret, String securityToken,
                        String stsServer, String url) {
        this.vid = vid;
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
        this.securityToken = securityToken;
        this.stsServer = stsServer;
        this.url = url;
    }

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
