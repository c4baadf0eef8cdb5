/*
 * Gson fills this from a paged income-detail response: a list of IncomeDetailBean entries, an end
 * flag and the wp string, all read only through getters.
 */
package com.lorridor.network.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorridor.bean.IncomeDetailBean;
import java.io.Serializable;
import java.util.List;

public class IncomeDetailResp implements Serializable {
    @Expose
    @SerializedName("list")
    private List<IncomeDetailBean> list;

    /**
     * The JSON key isEnd binds to the field end, so the getter is isEnd(); a response without that
     * key leaves it false.
     */
    @Expose
    @SerializedName("isEnd")
    private boolean end;

    @Expose
    @SerializedName("wp")
    private String wp;

    public List<IncomeDetailBean> getList() {
        return list;
    }

    public boolean isEnd() {
        return end;
    }

    public String getWp() {
        return wp;
    }
}
