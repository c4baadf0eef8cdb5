package com.velvovan.bean;

import java.io.Serializable;

/**
 * An uploaded image: its key and its two sizes.
 */
public class ImageBean implements Serializable {
    private String key;
    private String smallImage;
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
