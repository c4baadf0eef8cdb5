package com.velvovan.bean;

import java.util.List;
import java.io.Serializable;

/**
 * One step of a refund's history.
 */
public class RefundHistoryBean implements Serializable {
    private String name;
    private String time;
    private String operateMsg;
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
