package com.velvovan.bean;

import java.io.Serializable;

/**
 * Delivery address of an order.
 */
public class OrderAddressBean implements Serializable {
    private String name;
    private String phone;
    private String detail;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getDetail() {
        return detail;
    }
}
