/*
 * A count and a list of image address strings; the count is its own int and nothing here makes it
 * equal the list size.
 */
package com.velvovan.bean;

import com.google.gson.annotations.Expose;

import java.util.List;
import java.io.Serializable;

/**
 * Buyers now buying: count and avatars.
 */
public class PeopleListBean implements Serializable {
    @Expose
    private int num;
    @Expose
    private List<String> imgs;

    public int getNum() {
        return num;
    }

    public List<String> getImgs() {
        return imgs;
    }
}
