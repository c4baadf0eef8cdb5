/*
 * A single int read by Gson; a missing count key leaves it at 0.
 */
package com.belrilin.modules.zy.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * Cart goods count.
 */
public class CountBean implements Serializable {
    @Expose
    private int count;

    public int getCount() {
        return count;
    }
}
