/*
 * Gson-mapped holder for the JSON key tab, read as a list of lists of Uri. The field stays null
 * when the key is absent.
 */
package com.belrilin.entity;

import android.net.Uri;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TabUriEntity implements Serializable {
    @Expose
    @SerializedName("tab")
    List<List<Uri>> tab;

    public List<List<Uri>> getTab() {
        return tab;
    }

    public void setTab(List<List<Uri>> tab) {
        this.tab = tab;
    }
}
