package com.velvovan.bean;

import java.util.List;
import java.io.Serializable;

/**
 * History of a refund.
 */
public class RefundHistoryResp implements Serializable {
    private List<RefundHistoryBean> history;

    public List<RefundHistoryBean> getHistory() {
        return history;
    }
}
