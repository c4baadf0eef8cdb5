// Replacement for the Aliyun player's video meta carried in a play auth (plain data).
package com.aliyun.vodplayer.core.requestflow.flow.auth;

import com.aliyun.vodplayer.utils.JsonUtils;

import org.json.JSONObject;

public class PlayAuthBackup {
    private String videoId;
    private String title;
    private String coverUrl;
    private String status;

    public static PlayAuthBackup fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        PlayAuthBackup backup = new PlayAuthBackup();
        backup.videoId = JsonUtils.getString(json, "VideoId");
        backup.title = JsonUtils.getString(json, "Title");
        backup.coverUrl = JsonUtils.getString(json, "CoverURL");
        backup.status = JsonUtils.getString(json, "Status");
        return backup;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getTitle() {
        return title;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getStatus() {
        return status;
    }
}
