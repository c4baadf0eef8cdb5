/*
 * Holds one page of the cart response: the shop groups in list, the isEnd flag and the wp string
 * as the server sends them, each mapped by Gson from the key of the same name.
 */
package com.belrilin.modules.zy.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CartListEntity implements Serializable{

    @Expose
    @SerializedName("wp")
    String wp;
    @Expose
    @SerializedName("isEnd")
    boolean isEnd;
    @Expose
    @SerializedName("list")
    List<CartShopItemEntity> list;

    public boolean isEnd() {
        return isEnd;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }

    public String getWp() {
        return wp;
    }

    public void setWp(String wp) {
        this.wp = wp;
    }

    public List<CartShopItemEntity> getList() {
        return list;
    }

    public void setList(List<CartShopItemEntity> list) {
        this.list = list;
    }
}
