package com.velvovan.bean;

import java.io.Serializable;

/**
 * Result of a collect query or collect change.
 */
public class ItemDetailBean implements Serializable {
    private boolean isCollect;
    private boolean isResult;

    public boolean isCollect() {
        return isCollect;
    }

    public boolean isResult() {
        return isResult;
    }
}
