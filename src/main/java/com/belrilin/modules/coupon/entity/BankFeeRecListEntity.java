/*
 * Gson fills one page: the rows in list plus isEnd and wp, all returned by the getters unchanged.
 */
package com.belrilin.modules.coupon.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One page of bank-card settlement records.
 */
public class BankFeeRecListEntity implements Serializable {

    /**
     * Defaults to false when the key is absent, so such a page looks as if more follow.
     */
    @Expose
    @SerializedName("isEnd")
    boolean isEnd;
    /**
     * Kept as opaque text; nothing here reads it.
     */
    @Expose
    @SerializedName("wp")
    String wp;
    @Expose
    @SerializedName("list")
    List<BankFeeRecordEntity> list;

    public boolean isEnd() {
        return isEnd;
    }

    public String getWp() {
        return wp;
    }

    public List<BankFeeRecordEntity> getList() {
        return list;
    }
}
