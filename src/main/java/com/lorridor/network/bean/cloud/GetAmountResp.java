/*
 * Gson model of a balance string and a list of amount entries, both filled only by deserialization
 * since no setters are declared.
 */
package com.lorridor.network.bean.cloud;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorridor.bean.cloud.AmountBean;
import java.io.Serializable;
import java.util.List;

public class GetAmountResp implements Serializable {
    @Expose
    @SerializedName("balance")
    private String balance;

    @Expose
    @SerializedName("list")
    private List<AmountBean> list;

    public String getBalance() {
        return balance;
    }

    public List<AmountBean> getList() {
        return list;
    }
}
