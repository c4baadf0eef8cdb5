/*
 * Holds one page of CashDetailBean entries with two total strings, the isEnd flag and the wp
 * string returned for paging; Gson fills it and it has getters only.
 */
package com.lorridor.network.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorridor.bean.CashDetailBean;
import java.io.Serializable;
import java.util.List;

public class ApplyDetailResp implements Serializable {
    @Expose
    @SerializedName("applyTotal")
    private String applyTotal;

    @Expose
    @SerializedName("noApplyTotal")
    private String noApplyTotal;

    @Expose
    @SerializedName("list")
    private List<CashDetailBean> list;

    /**
     * Gson matches on the SerializedName, not the field name. Renaming the field end is harmless,
     * but changing the annotation away from isEnd would leave the field false.
     */
    @Expose
    @SerializedName("isEnd")
    private boolean end;

    @Expose
    @SerializedName("wp")
    private String wp;

    public String getApplyTotal() {
        return applyTotal;
    }

    public String getNoApplyTotal() {
        return noApplyTotal;
    }

    public List<CashDetailBean> getList() {
        return list;
    }

    public boolean isEnd() {
        return end;
    }

    public String getWp() {
        return wp;
    }
}
