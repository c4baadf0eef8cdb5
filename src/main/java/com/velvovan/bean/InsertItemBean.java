/*
 * Groups a cid, title and subtitle with a list of ItemBean goods; cid defaults to 0 and the list
 * to null when the response omits them, so callers check before iterating.
 */
package com.velvovan.bean;

import com.google.gson.annotations.Expose;

import java.util.List;
import java.io.Serializable;

/**
 * A ranking block inserted in the home list.
 */
public class InsertItemBean implements Serializable {
    @Expose
    private int cid;
    @Expose
    private String title;
    @Expose
    private String subTitle;
    @Expose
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
