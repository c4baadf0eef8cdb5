// Replacement for the Aliyun player's plain-URL source (plain data): the URL, its format, title
// and cover.
package com.aliyun.vodplayer.media;

public class MediaSource {
    private String url;
    private String format;
    private String title;
    private String coverUrl;

    public MediaSource(String url, String format, String title, String coverUrl) {
        this.url = url;
        this.format = format;
        this.title = title;
        this.coverUrl = coverUrl;
    }

    public String getUrl() {
        return url;
    }

    public String getFormat() {
        return format;
    }

    public String getTitle() {
        return title;
    }

    public String getCoverUrl() {
        return coverUrl;
    }
}
