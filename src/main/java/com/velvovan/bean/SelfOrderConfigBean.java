/*
 * Holds one setting for self-run orders, the customer service hours, as a free-form string read
 * from JSON.
 */
package com.velvovan.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * Self-run order settings.
 */
public class SelfOrderConfigBean implements Serializable {
    @Expose
    private String customerServiceOnlineTime;

    public String getCustomerServiceOnlineTime() {
        return customerServiceOnlineTime;
    }
}
