/*
 * Wraps a list of CashDetailBean entries decoded by Gson, together with a wp string and an isEnd
 * flag.
 */
package com.lorridor.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CashDetailListResp implements Serializable {

    @Expose
    @SerializedName(value = "list")
    List<CashDetailBean> list;

    public List<CashDetailBean> getList() {
        return list;
    }

    public void setList(List<CashDetailBean> list) {
        this.list = list;
    }

    public String getWp() {
        return wp;
    }

    public void setWp(String wp) {
        this.wp = wp;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }

    @Expose
    @SerializedName(value = "wp")
    String wp;
    /**
     * isEnd is a primitive boolean, so a response without this key reads as false; Gson binds the
     * field directly, whatever the setEnd and isEnd accessors are named.
     */
    @Expose
    @SerializedName(value = "isEnd")
    boolean isEnd;

}
