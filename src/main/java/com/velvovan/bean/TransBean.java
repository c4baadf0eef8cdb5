/*
 * One route step of a parcel: a time string and an info line, read-only once mapped.
 */
package com.velvovan.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * One step of a parcel's route.
 */
public class TransBean implements Serializable {
    @Expose
    private String time;
    @Expose
    private String info;

    public String getTime() {
        return time;
    }

    public String getInfo() {
        return info;
    }
}
