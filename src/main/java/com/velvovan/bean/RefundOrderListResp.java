/*
 * One page of refund rows, each an OrderBean, with the wp string and an isEnd flag that reads
 * false when absent.
 */
package com.velvovan.bean;

import com.google.gson.annotations.Expose;

import java.util.List;
import java.io.Serializable;

/**
 * Page of the user's refunds.
 */
public class RefundOrderListResp implements Serializable {
    @Expose
    private List<OrderBean> list;
    @Expose
    private String wp;
    @Expose
    private boolean isEnd;

    public List<OrderBean> getList() {
        return list;
    }

    public String getWp() {
        return wp;
    }

    public boolean isEnd() {
        return isEnd;
    }
}
