package com.velvovan.bean;

import java.io.Serializable;

/**
 * One self-run category.
 */
public class CategoryBean implements Serializable {
    private int cid;
    private String title;

    public int getCid() {
        return cid;
    }

    public String getTitle() {
        return title;
    }
}
