/*
 * Wraps a nested ShopCount holding two int counts, hot and pre; both default to 0, and
 * getCountBean returns null when no count object was mapped.
 */
package com.velvovan.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * Shop list with the new-goods counts.
 */
public class ShopListResp implements Serializable {
    @Expose
    private ShopCount countBean;

    public ShopCount getCountBean() {
        return countBean;
    }

    public static class ShopCount implements Serializable {
        @Expose
        private int hot;
        @Expose
        private int pre;

        public int getHot() {
            return hot;
        }

        public int getPre() {
            return pre;
        }
    }
}
