package com.velvovan.bean;

import java.util.List;
import java.io.Serializable;

/**
 * Page of the user's refunds.
 */
public class RefundOrderListResp implements Serializable {
    private List<OrderBean> list;
    private String wp;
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
