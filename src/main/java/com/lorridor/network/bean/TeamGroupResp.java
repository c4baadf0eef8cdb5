/*
 * Gson fills a paged list of TeamGroupBean entries together with an end flag, the wp string, three
 * sums and a notice.
 */
package com.lorridor.network.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorridor.bean.TeamGroupBean;
import java.io.Serializable;
import java.util.List;

public class TeamGroupResp implements Serializable {
    @Expose
    @SerializedName("list")
    private List<TeamGroupBean> list;

    /**
     * The sums are strings, so Gson keeps the server text as sent; a JSON number 12 is stored as
     * "12".
     */
    @Expose
    @SerializedName("agentSum")
    private String agentSum;

    /**
     * Bound to the key isEnd; an absent key means false.
     */
    @Expose
    @SerializedName("isEnd")
    private boolean end;

    @Expose
    @SerializedName("wp")
    private String wp;

    @Expose
    @SerializedName("tuanSum")
    private String tuanSum;

    @Expose
    @SerializedName("customerSum")
    private String customerSum;

    @Expose
    @SerializedName("notice")
    private String notice;

    public List<TeamGroupBean> getList() {
        return list;
    }

    public String getAgentSum() {
        return agentSum;
    }

    public boolean isEnd() {
        return end;
    }

    public String getWp() {
        return wp;
    }

    public String getTuanSum() {
        return tuanSum;
    }

    public String getCustomerSum() {
        return customerSum;
    }

    public String getNotice() {
        return notice;
    }
}
