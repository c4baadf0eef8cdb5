/*
 * Holds one page of ledger rows read by Gson: the AccountEntryItemEntity rows, a wp string, and an
 * end flag whose JSON key is isEnd.
 */
package com.belrilin.modules.app.entity.nrw;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * One page of the red-packet ledger (api/3/red/bill).
 */
public class AccountEntryEntity implements Serializable {

    @Expose
    private List<AccountEntryItemEntity> list;
    @Expose
    private String wp;
    /**
     * The field is named end and mapped through SerializedName to isEnd, unlike in
     * CollectListEntity, so the getter is isEnd(). An absent key gives false.
     */
    @Expose
    @SerializedName("isEnd")
    private boolean end;

    public List<AccountEntryItemEntity> getList() {
        return list;
    }

    public void setList(List<AccountEntryItemEntity> list) {
        this.list = list;
    }

    public String getWp() {
        return wp;
    }

    public void setWp(String wp) {
        this.wp = wp;
    }

    public boolean isEnd() {
        return end;
    }

    public void setEnd(boolean end) {
        this.end = end;
    }
}
