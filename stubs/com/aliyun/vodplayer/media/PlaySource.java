// Replacement for the Aliyun player's play-auth source (plain data): the play auth, region and
// STS token a video is played with.
package com.aliyun.vodplayer.media;

import android.text.TextUtils;

public class PlaySource {
    private final String playAuth;
    private final String region;
    private final String stsToken;

    public PlaySource(String playAuth, String region, String stsToken) {
        this.playAuth = playAuth;
        this.region = region;
        this.stsToken = stsToken;
    }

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
