package com.belrilin.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Bottom-bar icon set sent with the init data: a version and, per tab, its icon URLs.
 */
public class TabInfo implements Serializable {

    @Expose
    @SerializedName("version")
    String version;

    @Expose
    @SerializedName("tabs")
    List<List<String>> tabs;

    public String getVersion() {
        return version;
    }

    public List<List<String>> getTabs() {
        return tabs;
    }
}
