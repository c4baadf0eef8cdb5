/*
 * Holds a balance amount, a list of TopCashListItemEntity rows, an isEnd flag and a wp string, all
 * filled by Gson. wp shares its name with the wp query parameter of getTopCashBalance.
 */
package com.belrilin.modules.fx.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TopCashEntity implements Serializable {

    @Expose
    @SerializedName("amount")
    String amount;
    @Expose
    @SerializedName("list")
    List<TopCashListItemEntity> list;
    /**
     * Gson maps this field directly to the JSON key isEnd.
     */
    @Expose
    @SerializedName("isEnd")
    boolean isEnd;

    @Expose
    @SerializedName("wp")
    String wp;

    public String getWp() {
        return wp;
    }

    public void setWp(String wp) {
        this.wp = wp;
    }

    /**
     * The boolean getter style means bean tools see a property named end, while Gson still uses
     * the field and its isEnd key.
     */
    public boolean isEnd() {
        return isEnd;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public List<TopCashListItemEntity> getList() {
        return list;
    }

    public void setList(List<TopCashListItemEntity> list) {
        this.list = list;
    }
}
