/*
 * A read-only name and description pair filled by Gson; either one is null if the response lacks
 * it.
 */
package com.velvovan.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * One comment line.
 */
public class CommentItemBean implements Serializable {
    @Expose
    private String name;
    @Expose
    private String description;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }
}
