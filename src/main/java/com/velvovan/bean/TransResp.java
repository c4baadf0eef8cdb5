/*
 * Tracking for one parcel: company and number, plus the route steps as TransBean items in whatever
 * order the list holds them, since nothing here sorts.
 */
package com.velvovan.bean;

import com.google.gson.annotations.Expose;

import java.util.List;
import java.io.Serializable;

/**
 * Parcel tracking.
 */
public class TransResp implements Serializable {
    @Expose
    private String expressCompany;
    @Expose
    private String expressNo;
    @Expose
    private List<TransBean> transBean;

    public String getExpressCompany() {
        return expressCompany;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public List<TransBean> getTransBean() {
        return transBean;
    }
}
