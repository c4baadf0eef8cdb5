/*
 * Builds a play-info response from JSON by handing each section to its own parser: VideoBase from
 * "VideoBase", the stream list from "PlayInfoList" and thumbnails from the "thumbnailList" array.
 * The play auth string is not read from JSON; it is stored afterwards through setPlayAuth.
 */
package com.aliyun.vodplayer.core.requestflow.playinfo;

import com.aliyun.vodplayer.utils.JsonUtils;

import java.util.List;

import org.json.JSONObject;

/**
 * 通过点播接口获取视频播放信息响应数据
 *
 */
public class PlayInfoResponse {
    private static final String TAG = PlayInfoResponse.class.getSimpleName();

    /**
     * 请求Id
     */
    private String requestId;
    /**
     * 点播视频信息
     */
    private VideoBase videoBase;
    /**
     * 视频播放地址列表
     */
    private PlayInfoList playInfoList;
    /**
     * 播放授权信息
     */
    private String playAuth;
    /**
     * 雪碧图列表
     */
    private List<ThumbnailInfo> thumbnails;

    /**
     * Private, so fromJson is the only way to create an instance.
     */
    private PlayInfoResponse() {
    }

    public static PlayInfoResponse fromJson(JSONObject response) {
        PlayInfoResponse data = null;
        // Only a null response gives null. Otherwise an object is returned even when sections are
        // missing, and each field holds whatever its parser returns for that input.
        if (response != null) {
            data = new PlayInfoResponse();
            data.requestId = JsonUtils.getString(response, "RequestId");
            data.videoBase = VideoBase.fromJson(JsonUtils.getJSONObject(response, "VideoBase"));
            data.playInfoList = PlayInfoList
                    .fromJson(JsonUtils.getJSONObject(response, "PlayInfoList"));

            // A lower-case key holding a bare array; VideoBase reads its thumbnails from an object
            // under "ThumbnailList".
            data.thumbnails = ThumbnailInfo.parseList(JsonUtils.getJSONArray(response, "thumbnailList"));
        }

        return data;
    }

    public void setPlayAuth(String playAuth) {
        this.playAuth = playAuth;
    }

    public PlayInfoList getPlayInfoList() {
        return playInfoList;
    }

    public String getPlayAuth() {
        return playAuth;
    }

    public VideoBase getVideoBase() {
        return videoBase;
    }

    public List<ThumbnailInfo> getThumbnails() {
        return thumbnails;
    }
}
