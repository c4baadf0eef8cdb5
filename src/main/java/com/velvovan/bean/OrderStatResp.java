/*
 * Unwraps the "stat" object of a reply into an OrderStatBean, stored in a field named bean and
 * reached through getBean.
 */
package com.velvovan.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderStatResp implements Serializable {
    @Expose
    @SerializedName("stat")
    OrderStatBean bean;

    public OrderStatBean getBean() {
        return bean;
    }

    public void setBean(OrderStatBean bean) {
        this.bean = bean;
    }
}
