package com.velvovan.bean;

import java.io.Serializable;

/**
 * An express company.
 */
public class ExpressBean implements Serializable {
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
