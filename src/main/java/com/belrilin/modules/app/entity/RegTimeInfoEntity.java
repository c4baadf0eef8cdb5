/*
 * Two-string holder, desc and time, filled from JSON. time is kept as text with no date parsing,
 * so its format is whatever the response supplies.
 */
package com.belrilin.modules.app.entity;

import com.google.gson.annotations.Expose;
import java.io.Serializable;

/**
 * User registration time info from 4/user/getMineInit, handed on as "bundle_reg_time_info".
 */
public class RegTimeInfoEntity implements Serializable {

    @Expose
    private String desc;
    @Expose
    private String time;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
