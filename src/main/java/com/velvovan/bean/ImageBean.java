/*
 * Holds the key that identifies an upload, plus a small and a big image string; all three are
 * exposed to Gson and read-only after parsing.
 */
package com.velvovan.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * An uploaded image: its key and its two sizes.
 */
public class ImageBean implements Serializable {
    @Expose
    private String key;
    @Expose
    private String smallImage;
    @Expose
    private String bigImage;

    public String getKey() {
        return key;
    }

    public String getSmallImage() {
        return smallImage;
    }

    public String getBigImage() {
        return bigImage;
    }
}
