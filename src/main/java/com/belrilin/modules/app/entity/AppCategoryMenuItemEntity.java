package com.belrilin.modules.app.entity;

import com.google.gson.annotations.Expose;
import com.lorridor.bean.HotMenuBean;
import java.io.Serializable;
import java.util.List;

/**
 * A page of the home menu (key "column"): its name and menu items.
 */
public class AppCategoryMenuItemEntity implements Serializable {

    @Expose
    private String name;
    @Expose
    private List<HotMenuBean> list;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<HotMenuBean> getList() {
        return list;
    }

    public void setList(List<HotMenuBean> list) {
        this.list = list;
    }
}
