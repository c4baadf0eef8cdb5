/*
 * Result of one image upload: a key and a src string, both with setters, so the pair can be built
 * in code as well as mapped from JSON.
 */
package com.velvovan.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * An uploaded image: key and address.
 */
public class UploadResBean implements Serializable {
    @Expose
    private String key;
    @Expose
    private String src;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }
}
