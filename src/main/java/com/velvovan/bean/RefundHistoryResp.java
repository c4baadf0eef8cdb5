/*
 * Wraps the list of history steps; getHistory returns the stored list itself, null when no steps
 * were mapped.
 */
package com.velvovan.bean;

import com.google.gson.annotations.Expose;

import java.util.List;
import java.io.Serializable;

/**
 * History of a refund.
 */
public class RefundHistoryResp implements Serializable {
    @Expose
    private List<RefundHistoryBean> history;

    public List<RefundHistoryBean> getHistory() {
        return history;
    }
}
