package com.velvovan.bean;

import java.util.List;
import java.io.Serializable;

/**
 * A ranking block inserted in the home list.
 */
public class InsertItemBean implements Serializable {
    private int cid;
    private String title;
    private String subTitle;
    private List<ItemBean> list;

    public int getCid() {
        return cid;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public List<ItemBean> getList() {
        return list;
    }
}
