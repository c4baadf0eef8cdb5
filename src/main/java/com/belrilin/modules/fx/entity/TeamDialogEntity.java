/*
 * Holds a title and a selection flag for one dialog choice. Unlike the read-only entities it has a
 * constructor and a setter, so callers can build choices locally and flip the flag in place.
 */
package com.belrilin.modules.fx.entity;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * One choice of the team filter dialogs; seleted marks the chosen one.
 */
public class TeamDialogEntity implements Serializable {
    @SerializedName("title")
    String title;

    @SerializedName("seleted")
    boolean seleted;


    public TeamDialogEntity(String title, boolean seleted) {
        this.title = title;
        this.seleted = seleted;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSeleted() {
        return seleted;
    }

    public void setSeleted(boolean seleted) {
        this.seleted = seleted;
    }
}
