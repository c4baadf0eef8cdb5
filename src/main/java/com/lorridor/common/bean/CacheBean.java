/*
 * Holds three integers parsed from JSON: open, time and forbid. Any missing key reads as 0, and
 * there are no setters, so values come only from parsing.
 */
package com.lorridor.common.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class CacheBean implements Serializable {
    @Expose
    @SerializedName("open")
    private int open;

    @Expose
    @SerializedName("time")
    private int time;

    @Expose
    @SerializedName("forbid")
    private int forbid;

    public int getOpen() {
        return open;
    }

    public int getTime() {
        return time;
    }

    public int getForbid() {
        return forbid;
    }
}
