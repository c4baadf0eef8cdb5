/*
 * Pairs a name with a selected flag whose JSON key is spelled seleted. The flag can be set by
 * Gson, by the constructor, or later through setSeleted, while the name is fixed once the object
 * is built.
 */
package com.lorridor.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class MoreMenuBean implements Serializable {
    @Expose
    @SerializedName("seleted")
    private boolean seleted;

    @Expose
    @SerializedName("name")
    private String name;


    public MoreMenuBean() {
    }

    public MoreMenuBean(String name, boolean seleted) {
        this.name = name;
        this.seleted = seleted;
    }

    public boolean isSeleted() {
        return seleted;
    }

    public void setSeleted(boolean seleted) {
        this.seleted = seleted;
    }

    public String getName() {
        return name;
    }
}
