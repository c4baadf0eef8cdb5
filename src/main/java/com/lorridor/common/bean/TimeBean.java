/*
 * Holds day, hour, minute and second as four strings. They are filled by Gson or by the
 * four-argument constructor, and setters can change each part later.
 */
package com.lorridor.common.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class TimeBean implements Serializable {
    @Expose
    @SerializedName("day")
    private String day;

    @Expose
    @SerializedName("hour")
    private String hour;

    @Expose
    @SerializedName("min")
    private String min;

    @Expose
    @SerializedName("sec")
    private String sec;


    /**
     * Leaves all four parts null until they are set or parsed.
     */
    public TimeBean() {
    }

    /**
     * Stores the strings as given, with no padding or range check, so "5" and "05" stay different.
     */
    public TimeBean(String day, String hour, String min, String sec) {
        this.day = day;
        this.hour = hour;
        this.min = min;
        this.sec = sec;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getHour() {
        return hour;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public String getMin() {
        return min;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public String getSec() {
        return sec;
    }

    public void setSec(String sec) {
        this.sec = sec;
    }
}
