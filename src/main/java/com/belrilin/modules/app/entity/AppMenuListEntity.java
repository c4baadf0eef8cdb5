/*
 * Wraps a list of HotMenuBean items in one object. The constructor and the setter keep the
 * caller's list itself rather than a copy, so later changes to that list show through getList.
 */
package com.belrilin.modules.app.entity;

import com.lorridor.bean.HotMenuBean;

import java.io.Serializable;
import java.util.List;

/**
 * 首页 列表栏目List
 */
public class AppMenuListEntity implements Serializable {

    List<HotMenuBean> list;

    public AppMenuListEntity(List<HotMenuBean> list) {
        this.list = list;
    }

    public List<HotMenuBean> getList() {
        return list;
    }

    public void setList(List<HotMenuBean> list) {
        this.list = list;
    }
}
