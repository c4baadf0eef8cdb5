/*
 * Gson-mapped wrapper whose only content is the "list" array of province entries; getter and
 * setter pass that same List reference in and out without copying.
 */
package com.velvovan.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorridor.ui.widget.adresspickview.SqbProvinceBean;

import java.io.Serializable;
import java.util.List;

public class AreaDownloadBean implements Serializable {
    @Expose
    @SerializedName("list")
    List<SqbProvinceBean> list;

    public List<SqbProvinceBean> getList() {
        return list;
    }

    public void setList(List<SqbProvinceBean> list) {
        this.list = list;
    }

}
