/*
 * One course entry parsed by Gson: id, url, title, contents and time as strings, plus a nested
 * Image object that holds only a small image address.
 */
package com.lorridor.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class CourseBean implements Serializable {
    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("url")
    private String url;

    /**
     * Filled from a nested JSON object. A missing or null value leaves this null, so calling
     * getImage().getSmallImg() without a check would throw.
     */
    @Expose
    @SerializedName("image")
    private Image image;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("contents")
    private String contents;

    @Expose
    @SerializedName("time")
    private String time;

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public Image getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getContents() {
        return contents;
    }

    public String getTime() {
        return time;
    }

    /**
     * Implements Serializable because Java serialization of the enclosing course also writes this
     * field's value. A non-serializable value there would make that fail.
     */
    public static class Image implements Serializable {
        @Expose
        @SerializedName("smallImg")
        private String smallImg;

        public String getSmallImg() {
            return smallImg;
        }
    }
}
