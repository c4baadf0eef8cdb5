/*
 * Holds the video id and security token and produces the action-specific query parameters for the
 * play auth call. Each toMap call returns a new map that GetPlayAuthRequest passes to the signer.
 */
package com.aliyun.vodplayer.core.requestflow.playauth;

import java.util.HashMap;
import java.util.Map;

public class PlayAuthParams {
    private String videoId;
    private String securityToken;

    public PlayAuthParams(String videoId, String token) {
        this.videoId = videoId;
        this.securityToken = token;
    }

    public Map<String, String> toMap() {

        Map<String, String> params = new HashMap<String, String>();
        params.put("Action", "GetVideoPlayAuth");
        params.put("VideoId", videoId);
        params.put("SecurityToken", securityToken);
        // Sent as a fixed string; nothing in this class can change it.
        params.put("AuthInfoTimeout", "7200");

        return params;
    }
}
