/*
 * Wraps a single list of strings read from the JSON key list. A missing key leaves it null rather
 * than empty.
 */
package com.belrilin.modules.app.entity;

import com.google.gson.annotations.Expose;
import java.io.Serializable;
import java.util.List;

/**
 * Share images of a favourite (#638 1/favorites/share).
 */
public class CollectShareEntity implements Serializable {

    @Expose
    private List<String> list;

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}
