/*
 * Builds the action-specific query parameters for the GetVideoConfig call; GetVideoConfigRequest
 * hands this map to the request signer together with the common parameters.
 */
package com.aliyun.vodplayer.core.downloader.request;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求VideoConfig
 */
public class GetVideoConfigParams {
    private String authInfo;
    private String videoId;
    private String securityToken;


    /**
     * The argument order is authInfo, securityToken, videoId, which differs from the field order,
     * so callers must pass values in exactly this sequence.
     */
    public GetVideoConfigParams(String authInfo, String securityToken, String videoId) {
        this.authInfo = authInfo;
        this.videoId = videoId;
        this.securityToken = securityToken;
    }

    public Map<String, String> toParamMap() {
        Map<String, String> params = new HashMap<>();
        params.put("Action", "GetVideoConfig"); //必选参数
        params.put("VideoId", videoId); //必选参数
        // AuthInfo is left out when null or empty, while SecurityToken is always put, so the map
        // can hold a null value for it.
        if (!TextUtils.isEmpty(authInfo)) {
            params.put("AuthInfo", authInfo);
        }
        params.put("SecurityToken", securityToken);

        return params;
    }

}
