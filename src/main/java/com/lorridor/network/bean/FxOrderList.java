/*
 * Holds one page of FxOrderInfo entries with the wp string, the isEnd flag, a long item count,
 * four amount strings and an OwePresellBean. Gson fills every field and there are getters only.
 */
package com.lorridor.network.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorridor.bean.FxOrderInfo;
import com.lorridor.bean.OwePresellBean;
import java.io.Serializable;
import java.util.List;

public class FxOrderList implements Serializable {
    @Expose
    @SerializedName("list")
    private List<FxOrderInfo> list;

    @Expose
    @SerializedName("wp")
    private String wp;

    @Expose
    @SerializedName("isEnd")
    private boolean end;

    /**
     * A long, so large counts fit; a missing key reads 0.
     */
    @Expose
    @SerializedName("orderItemNum")
    private long orderItemNum;

    /**
     * The four amounts stay strings, so they display as sent and must be parsed before any sum.
     */
    @Expose
    @SerializedName("backAmount")
    private String backAmount;

    @Expose
    @SerializedName("shouldBackAmount")
    private String shouldBackAmount;

    @Expose
    @SerializedName("payAmount")
    private String payAmount;

    @Expose
    @SerializedName("preAmount")
    private String preAmount;

    /**
     * Null when the preSellBean key is absent, so check it before reading.
     */
    @Expose
    @SerializedName("preSellBean")
    private OwePresellBean preSellBean;

    public List<FxOrderInfo> getList() {
        return list;
    }

    public String getWp() {
        return wp;
    }

    public boolean isEnd() {
        return end;
    }

    public long getOrderItemNum() {
        return orderItemNum;
    }

    public String getBackAmount() {
        return backAmount;
    }

    public String getShouldBackAmount() {
        return shouldBackAmount;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public String getPreAmount() {
        return preAmount;
    }

    public OwePresellBean getPreSellBean() {
        return preSellBean;
    }
}
