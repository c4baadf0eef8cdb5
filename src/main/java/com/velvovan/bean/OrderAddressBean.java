/*
 * Read-only delivery address of an order: recipient name, phone and address text, all strings that
 * nothing here sets, so they hold whatever was mapped.
 */
package com.velvovan.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * Delivery address of an order.
 */
public class OrderAddressBean implements Serializable {
    @Expose
    private String name;
    @Expose
    private String phone;
    @Expose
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
