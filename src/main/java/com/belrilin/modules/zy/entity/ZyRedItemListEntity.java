/*
 * Wraps ZyRedBean entries from the list key, with no wp or isEnd paging values; list is null when
 * the key is absent.
 */
package com.belrilin.modules.zy.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velvovan.bean.ZyRedBean;

import java.io.Serializable;
import java.util.List;

public class ZyRedItemListEntity implements Serializable {

    @Expose
    @SerializedName("list")
    List<ZyRedBean> list;

    public List<ZyRedBean> getList() {
        return list;
    }

    public void setList(List<ZyRedBean> list) {
        this.list = list;
    }
}
