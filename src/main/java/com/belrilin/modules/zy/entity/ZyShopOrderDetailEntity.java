/*
 * Holds an order's detail as Gson maps it: goods rows from the goodsList key, stored in list, and
 * an activity object from the activity key.
 */
package com.belrilin.modules.zy.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ZyShopOrderDetailEntity implements Serializable {

    /**
     * Null when goodsList is absent from the response.
     */
    @Expose
    @SerializedName("goodsList")
    List<OrderItemBeanRemark> list;

    @Expose
    @SerializedName("activity")
    ListActivityEntity activity;

    public ListActivityEntity getActivity() {
        return activity;
    }

    public void setActivity(ListActivityEntity activity) {
        this.activity = activity;
    }

    public List<OrderItemBeanRemark> getList() {
        return list;
    }

    public void setList(List<OrderItemBeanRemark> list) {
        this.list = list;
    }
}
