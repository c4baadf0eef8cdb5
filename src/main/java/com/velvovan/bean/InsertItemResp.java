/*
 * Gson-mapped holder for the "list" array of insert items; getter and setter pass the same List
 * reference in and out without copying.
 */
package com.velvovan.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class InsertItemResp implements Serializable {
    @Expose
    @SerializedName("list")
    List<InsertItemBean> list;

    public List<InsertItemBean> getList() {
        return list;
    }

    public void setList(List<InsertItemBean> list) {
        this.list = list;
    }
}
