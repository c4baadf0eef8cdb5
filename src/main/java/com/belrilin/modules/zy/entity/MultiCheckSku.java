package com.belrilin.modules.zy.entity;

import com.velvovan.bean.RedInfoBean;
import java.util.List;
import java.io.Serializable;

/**
 * Result of checking the chosen cart goods before checkout: status 3 means all can be bought.
 */
public class MultiCheckSku implements Serializable {
    private int status;
    private String msg;
    private String subMsg;
    private String tips;
    private String amount;
    private RedInfoBean redInfo;
    private List<MultiCheckListBean> list;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getSubMsg() {
        return subMsg;
    }

    public String getTips() {
        return tips;
    }

    public String getAmount() {
        return amount;
    }

    public RedInfoBean getRedInfo() {
        return redInfo;
    }

    public List<MultiCheckListBean> getList() {
        return list;
    }
}
