package com.velvovan.bean;

import java.io.Serializable;

/**
 * One step of a parcel's route.
 */
public class TransBean implements Serializable {
    private String time;
    private String info;

    public String getTime() {
        return time;
    }

    public String getInfo() {
        return info;
    }
}
