package com.belrilin.modules.zy.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * Shop (activity) of an order group.
 */
public class ListActivityEntity implements Serializable {
    @Expose
    private String title;

    public String getTitle() {
        return title;
    }
}
