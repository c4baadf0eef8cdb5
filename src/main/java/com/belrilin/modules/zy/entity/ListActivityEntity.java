package com.belrilin.modules.zy.entity;

import java.io.Serializable;

/**
 * Shop (activity) of an order group.
 */
public class ListActivityEntity implements Serializable {
    private String title;

    public String getTitle() {
        return title;
    }
}
