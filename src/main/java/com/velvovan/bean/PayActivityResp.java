/*
 * Gson-mapped holder for the "list" array of pay-activity entries; the getter returns the stored
 * List itself.
 */
package com.velvovan.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PayActivityResp implements Serializable {
    @Expose
    @SerializedName("list")
    List<PayActivityBean> list;

    public List<PayActivityBean> getList() {
        return list;
    }

    public void setList(List<PayActivityBean> list) {
        this.list = list;
    }
}
