// Replacement for the Aliyun player's media info (plain data): title, cover, duration, status and
// the qualities with their sizes.
package com.aliyun.vodplayer.media;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MediaInfo {
    private String videoId;
    private String title;
    private String coverUrl;
    private String thumbnailUrl;
    private String status;
    private int duration;
    private final Map<String, Long> qualities = new LinkedHashMap<>();

    public void addQuality(String quality, long size) {
        qualities.put(quality, size);
    }

    public List<String> getQualities() {
        return new ArrayList<>(qualities.keySet());
    }

    public long getSize(String quality) {
        Long size = qualities.get(quality);
        return size == null ? 0L : size;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
