package com.velvovan.bean;

import java.util.List;
import java.io.Serializable;

/**
 * Parcel tracking.
 */
public class TransResp implements Serializable {
    private String expressCompany;
    private String expressNo;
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
