/*
 * Parses the basic description of a video from JSON: creation time, cover, status, media type, id,
 * title, duration and thumbnail list. Strings go through JsonUtils, and duration goes through
 * org.json's optDouble, which gives 0 when "Duration" is missing or not a number. Thumbnails go
 * through ThumbnailInfo.parseThumbnailList on the "ThumbnailList" object. The getters only return
 * what fromJson stored.
 */
package com.aliyun.vodplayer.core.requestflow.playinfo;

import com.aliyun.vodplayer.utils.JsonUtils;

import java.util.List;

import org.json.JSONObject;

/**
 * 视频基本信息
 *
 */
public class VideoBase {

    /**
     * 创建时间
     */
    private String creationTime;

    /**
     * 视频封面
     */
    private String coverUrl;

    /**
     * 视频状态
     */
    private String status;

    /**
     * 视频类型
     */
    private String mediaType;

    /**
     * 点播视频Id
     */
    private String videoId;

    /**
     * 视频时长
     */
    private float duration;

    /**
     * 视频标题
     */
    private String title;

    /**
     * 雪碧图数组
     */
    private List<ThumbnailInfo> thumbnails;

    /**
     * Json解析
     *
     * @param cacheVideoBase 视频基本信息json对象
     * @return 视频基本对象{@link VideoBase}
     */
    public static VideoBase fromJson(JSONObject cacheVideoBase) {
        VideoBase videoBase = null;
        // Null input gives null; otherwise each field is filled from its capitalized key.
        if (cacheVideoBase != null) {
            videoBase = new VideoBase();
            // The creation time is kept as the raw string and is not parsed into a date.
            videoBase.creationTime = JsonUtils.getString(cacheVideoBase, "CreationTime");
            videoBase.coverUrl = JsonUtils.getString(cacheVideoBase, "CoverURL");
            videoBase.status = JsonUtils.getString(cacheVideoBase, "Status");
            videoBase.mediaType = JsonUtils.getString(cacheVideoBase, "MediaType");
            videoBase.videoId = JsonUtils.getString(cacheVideoBase, "VideoId");
            // Duration is read as a double and narrowed to float, so fractional seconds are kept.
            // For example, 125.5 stays 125.5.
            videoBase.duration = (float) cacheVideoBase.optDouble("Duration", 0);
            videoBase.title = JsonUtils.getString(cacheVideoBase, "Title");

            // This expects an object with a nested "Thumbnail" array, a different shape from the
            // bare "thumbnailList" array that PlayInfoResponse reads.
            videoBase.thumbnails = ThumbnailInfo.parseThumbnailList(
                    JsonUtils.getJSONObject(cacheVideoBase, "ThumbnailList"));
        }

        return videoBase;
    }

    public String getCreationTime() {
        return creationTime;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getStatus() {
        return status;
    }

    public String getMediaType() {
        return mediaType;
    }

    public String getVideoId() {
        return videoId;
    }

    public float getDuration() {
        return duration;
    }

    public String getTitle() {
        return title;
    }

    public List<ThumbnailInfo> getThumbnails() {
        return thumbnails;
    }
}
