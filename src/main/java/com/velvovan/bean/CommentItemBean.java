package com.velvovan.bean;

import java.io.Serializable;

/**
 * One comment line.
 */
public class CommentItemBean implements Serializable {
    private String name;
    private String description;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }
}
