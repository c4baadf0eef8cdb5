package com.belrilin.modules.zy.entity;

import java.io.Serializable;

/**
 * Cart goods count.
 */
public class CountBean implements Serializable {
    private int count;

    public int getCount() {
        return count;
    }
}
