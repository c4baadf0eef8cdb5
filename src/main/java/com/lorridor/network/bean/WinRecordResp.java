/*
 * Gson fills a paged list of WinReocordItemBean entries with an end flag read from the key isEnd
 * and the wp string; missing keys leave null or false.
 */
package com.lorridor.network.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorridor.bean.WinReocordItemBean;
import java.io.Serializable;
import java.util.List;

public class WinRecordResp implements Serializable {
    @Expose
    @SerializedName("list")
    private List<WinReocordItemBean> list;

    @Expose
    @SerializedName("isEnd")
    private boolean end;

    @Expose
    @SerializedName("wp")
    private String wp;

    public List<WinReocordItemBean> getList() {
        return list;
    }

    public boolean isEnd() {
        return end;
    }

    public String getWp() {
        return wp;
    }
}
