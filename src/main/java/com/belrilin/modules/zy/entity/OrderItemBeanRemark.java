/*
 * Pairs an OrderGoodsBean with a remark string. Gson fills both and the getters return them, with
 * remark null when its key is absent.
 */
package com.belrilin.modules.zy.entity;

import com.google.gson.annotations.Expose;

import com.velvovan.bean.OrderGoodsBean;
import java.io.Serializable;

/**
 * One ordered goods with the buyer's remark.
 */
public class OrderItemBeanRemark implements Serializable {
    @Expose
    private OrderGoodsBean goods;
    @Expose
    private String remark;

    public OrderGoodsBean getGoods() {
        return goods;
    }

    public String getRemark() {
        return remark;
    }
}
