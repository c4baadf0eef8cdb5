package com.velvovan.bean;

import java.io.Serializable;

/**
 * Self-run order settings.
 */
public class SelfOrderConfigBean implements Serializable {
    private String customerServiceOnlineTime;

    public String getCustomerServiceOnlineTime() {
        return customerServiceOnlineTime;
    }
}
