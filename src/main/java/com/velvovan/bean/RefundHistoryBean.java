/*
 * One history step: a name, a time string, an operation message and the images attached to that
 * step, all read-only once mapped from JSON.
 */
package com.velvovan.bean;

import com.google.gson.annotations.Expose;

import java.util.List;
import java.io.Serializable;

/**
 * One step of a refund's history.
 */
public class RefundHistoryBean implements Serializable {
    @Expose
    private String name;
    @Expose
    private String time;
    @Expose
    private String operateMsg;
    @Expose
    private List<ImageBean> images;

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public String getOperateMsg() {
        return operateMsg;
    }

    public List<ImageBean> getImages() {
        return images;
    }
}
