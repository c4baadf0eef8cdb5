package com.velvovan.bean;

import java.io.Serializable;

/**
 * Shop list with the new-goods counts.
 */
public class ShopListResp implements Serializable {
    private ShopCount countBean;

    public ShopCount getCountBean() {
        return countBean;
    }

    public static class ShopCount implements Serializable {
        private int hot;
        private int pre;

        public int getHot() {
            return hot;
        }

        public int getPre() {
            return pre;
        }
    }
}
