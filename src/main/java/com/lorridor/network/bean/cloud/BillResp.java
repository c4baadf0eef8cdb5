/*
 * Gson model of one page of account records, with the page's isEnd flag and wp string, plus the
 * balance kept as the server's string. Only getters are declared, so values come from
 * deserialization.
 */
package com.lorridor.network.bean.cloud;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorridor.bean.cloud.RecordItemBean;
import java.io.Serializable;
import java.util.List;

public class BillResp implements Serializable {
    @Expose
    @SerializedName("list")
    private List<RecordItemBean> list;

    @Expose
    @SerializedName("isEnd")
    private boolean end;

    @Expose
    @SerializedName("wp")
    private String wp;

    @Expose
    @SerializedName("balance")
    private String balance;

    public List<RecordItemBean> getList() {
        return list;
    }

    public boolean isEnd() {
        return end;
    }

    public String getWp() {
        return wp;
    }

    public String getBalance() {
        return balance;
    }
}
