/*
 * Pairs a display label with the value that is sent for one filter option, and carries a mutable
 * selection flag. Every field has a setter, so options can be built and edited in place rather
 * than only parsed.
 */
package com.belrilin.modules.fx.v2.bean;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * One option of a filter: the label shown and the value sent; selected marks the chosen one.
 */
public class ConfigOptionBean implements Serializable {
    @SerializedName("name")
    String name;

    @SerializedName("value")
    String value;

    @SerializedName("selected")
    boolean selected;


    /**
     * The constructor leaves selected at the boolean default false, so a new option starts
     * unchosen until setSelected is called.
     */
    public ConfigOptionBean(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
