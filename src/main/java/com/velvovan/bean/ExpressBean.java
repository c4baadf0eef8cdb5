/*
 * A company's code and display name, read-only after Gson fills the two exposed fields.
 */
package com.velvovan.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * An express company.
 */
public class ExpressBean implements Serializable {
    @Expose
    private String code;
    @Expose
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
