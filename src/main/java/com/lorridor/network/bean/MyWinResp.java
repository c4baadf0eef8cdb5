/*
 * Gson fills a paged list of MyWInItemBean entries with a ticket count, a rule URL, an end flag
 * from the key isEnd and the wp string.
 */
package com.lorridor.network.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorridor.bean.MyWInItemBean;
import java.io.Serializable;
import java.util.List;

public class MyWinResp implements Serializable {
    @Expose
    @SerializedName("ticketCount")
    private int ticketCount;

    @Expose
    @SerializedName("ruleUrl")
    private String ruleUrl;

    /**
     * Bound to the key isEnd; an absent key means false, just as a missing ticketCount means 0.
     */
    @Expose
    @SerializedName("isEnd")
    private boolean end;

    @Expose
    @SerializedName("wp")
    private String wp;

    @Expose
    @SerializedName("list")
    private List<MyWInItemBean> list;

    public int getTicketCount() {
        return ticketCount;
    }

    public String getRuleUrl() {
        return ruleUrl;
    }

    public boolean isEnd() {
        return end;
    }

    public String getWp() {
        return wp;
    }

    public List<MyWInItemBean> getList() {
        return list;
    }
}
