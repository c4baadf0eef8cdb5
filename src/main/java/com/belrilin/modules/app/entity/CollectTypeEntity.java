/*
 * Pairs a display name with an integer goodSource. The class has no Gson annotations, and its only
 * constructor takes both values at once.
 */
package com.belrilin.modules.app.entity;

import java.io.Serializable;

public class CollectTypeEntity implements Serializable {

    private String name;
    private int goodSource;

    public CollectTypeEntity(String name, int goodSource) {
        this.name = name;
        this.goodSource = goodSource;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getGoodSource() {
        return goodSource;
    }

    public void setGoodSource(int goodSource) {
        this.goodSource = goodSource;
    }
}
