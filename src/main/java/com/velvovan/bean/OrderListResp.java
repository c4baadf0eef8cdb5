/*
 * One page of the user's orders: the rows, the wp string as given, and an isEnd flag.
 */
package com.velvovan.bean;

import com.google.gson.annotations.Expose;

import com.belrilin.modules.zy.entity.ZyOrderListWithShopEntity;
import java.util.List;
import java.io.Serializable;

/**
 * Page of the user's orders.
 */
public class OrderListResp implements Serializable {
    @Expose
    private List<ZyOrderListWithShopEntity> list;
    @Expose
    private String wp;
    /**
     * An absent key leaves this false, the primitive default.
     */
    @Expose
    private boolean isEnd;

    public List<ZyOrderListWithShopEntity> getList() {
        return list;
    }

    public String getWp() {
        return wp;
    }

    public boolean isEnd() {
        return isEnd;
    }
}
