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

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
