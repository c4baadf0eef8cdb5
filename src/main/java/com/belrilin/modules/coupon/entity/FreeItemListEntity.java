/*
 * Wraps a list that Gson decodes from the JSON key "items"; the Java field and its accessors are
 * named list, so the JSON name and the code name differ.
 */
package com.belrilin.modules.coupon.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FreeItemListEntity implements Serializable{
    @Expose
    @SerializedName("items")
    List<NewFreeItemEntity> list;

    public List<NewFreeItemEntity> getList() {
        return list;
    }

    public void setList(List<NewFreeItemEntity> list) {
        this.list = list;
    }
}
