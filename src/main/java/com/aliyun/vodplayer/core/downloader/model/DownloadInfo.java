/*
 * Mutable holder for one download job: the video id, its authorization string, the requested
 * format and quality, the media info once known, and an integer status. It only stores what its
 * setters receive and does no checks or state changes of its own.
 */
package com.aliyun.vodplayer.core.downloader.model;

import com.aliyun.vodplayer.downloader.AliyunDownloadMediaInfo;

public class DownloadInfo {
    private String videoId; // 需要下载的视频id
    private String authInfo; // 封装好的视频鉴权信息
    private String format; //下载格式
    /**
     * Stays 0 until setQuality is called.
     */
    private int quality = 0;
    private AliyunDownloadMediaInfo mediaInfo;

    private int status;

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getAuthInfo() {
        return authInfo;
    }

    public void setAuthInfo(String authInfo) {
        this.authInfo = authInfo;
    }

    public int getQuality() {
        return quality;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public AliyunDownloadMediaInfo getMediaInfo() {
        return mediaInfo;
    }

    public void setMediaInfo(AliyunDownloadMediaInfo mediaInfo) {
        this.mediaInfo = mediaInfo;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setStatus(int status) { this.status = status; }

    public int getStatus() { return status; }
}
