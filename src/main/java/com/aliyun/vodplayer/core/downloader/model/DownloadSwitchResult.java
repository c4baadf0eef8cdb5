/*
 * Holds the parsed reply of the video-config call, from which the download path reads the download
 * switch value; fromJson is the only way its fields get filled.
 */
package com.aliyun.vodplayer.core.downloader.model;

import com.aliyun.vodplayer.utils.JsonUtils;

import org.json.JSONObject;

/**
 * 获取下载switch的返回
 */
public class DownloadSwitchResult {
    private String requestId;
    private String downloadSwitch = null;

    /**
     * Returns null for a null json. Otherwise it returns a new instance whose two fields are read
     * from the RequestId and DownloadSwitch keys.
     */
    public static DownloadSwitchResult fromJson(JSONObject json) {
        DownloadSwitchResult downloadSwitchResult = null;
        if (json != null) {
            downloadSwitchResult = new DownloadSwitchResult();
            downloadSwitchResult.requestId = JsonUtils.getString(json, "RequestId");
            downloadSwitchResult.downloadSwitch = JsonUtils.getString(json, "DownloadSwitch");
        }

        return downloadSwitchResult;
    }

    public String getDownloadSwitch() {
        return downloadSwitch;
    }

}
