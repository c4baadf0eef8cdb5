/*
 * Holds one label string and one value string, both exposed to Gson and both settable, so code can
 * build pairs as well as read them from JSON.
 */
package com.velvovan.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * A label and its value.
 */
public class KeyValueBean implements Serializable {
    @Expose
    private String key;
    @Expose
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
