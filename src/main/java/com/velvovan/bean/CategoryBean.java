/*
 * Pairs a numeric cid with its title; cid stays 0 when the response leaves it out.
 */
package com.velvovan.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * One self-run category.
 */
public class CategoryBean implements Serializable {
    @Expose
    private int cid;
    @Expose
    private String title;

    public int getCid() {
        return cid;
    }

    public String getTitle() {
        return title;
    }
}
