/*
 * Wraps the list of refund reason strings; the getter returns that list itself, or null if none
 * was mapped.
 */
package com.velvovan.bean;

import com.google.gson.annotations.Expose;

import java.util.List;
import java.io.Serializable;

/**
 * Refund reasons to choose from.
 */
public class ReasonResp implements Serializable {
    @Expose
    private List<String> list;

    public List<String> getList() {
        return list;
    }
}
