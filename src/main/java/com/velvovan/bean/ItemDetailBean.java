package com.velvovan.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * Result of a collect query or collect change.
 */
public class ItemDetailBean implements Serializable {
    @Expose
    private boolean isCollect;
    @Expose
    private boolean isResult;

    public boolean isCollect() {
        return isCollect;
    }

    public boolean isResult() {
        return isResult;
    }
}
