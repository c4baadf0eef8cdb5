// Replacement for the Aliyun player's play-auth source (plain data): the play auth, region and
// STS token a video is played with.
package com.aliyun.vodplayer.media;

import android.text.TextUtils;

public class PlaySource {
    private String playAuth;
    private String region;
    private String stsToken;

    public String getPlayAuth() {
        return playAuth;
    }

    public String getRegion() {
        return region;
    }

    public String getStsToken() {
        return stsToken;
    }

    public boolean isAvailable() {
        return !TextUtils.isEmpty(playAuth);
    }
}
