// Replacement for the Aliyun player's decoded play auth (plain data read from its JSON).
package com.aliyun.vodplayer.core.requestflow.flow.auth;

import com.aliyun.vodplayer.utils.JsonUtils;

import org.json.JSONObject;

public class PlayAuth {
    private String accessKeyId;
    private String accessKeySecret;
    private String region;
    private String des;
    private String playAuth;
    private String requestVideoId;
    private PlayAuthBackup backup;

    /** Null when the JSON holds no access key. */
    public static PlayAuth fromJson(JSONObject json) {
        if (json == null || JsonUtils.getString(json, "AccessKeyId") == null) {
            return null;
        }
        PlayAuth auth = new PlayAuth();
        auth.accessKeyId = JsonUtils.getString(json, "AccessKeyId");
        auth.accessKeySecret = JsonUtils.getString(json, "AccessKeySecret");
        auth.region = JsonUtils.getString(json, "Region");
        auth.des = JsonUtils.getString(json, "CustomerId");
        auth.playAuth = JsonUtils.getString(json, "AuthInfo");
        auth.backup = PlayAuthBackup.fromJson(JsonUtils.getJSONObject(json, "VideoMeta"));
        auth.requestVideoId = auth.backup != null ? auth.backup.getVideoId() : JsonUtils.getString(json, "VideoId");
        return auth;
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getRegion() {
        return region;
    }

    public String getDes() {
        return des;
    }

    public String getPlayAuth() {
        return playAuth;
    }

    public String getRequestVideoId() {
        return requestVideoId;
    }

    public String getVideoId() {
        return requestVideoId;
    }

    public PlayAuthBackup getBackup() {
        return backup;
    }
}
