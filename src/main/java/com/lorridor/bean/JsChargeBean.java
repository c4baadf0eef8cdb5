/*
 * Gson data holder with an untyped payload, a refresh flag and an integer wait value read from the
 * "waitTime" key.
 */
package com.lorridor.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JsChargeBean implements Serializable{

    /**
     * Declared as Object, so Gson fills it with generic maps, lists, strings, doubles or booleans
     * rather than a typed bean, and callers must cast or re-parse it.
     */
    @SerializedName("chargeobject")
    @Expose
    Object chargeObject;

    @SerializedName("refresh")
    @Expose
    boolean refresh;

    /**
     * The JSON key "waitTime" lands in this field and is read through getTime.
     */
    @SerializedName("waitTime")
    @Expose
    int time;


    public boolean isRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    public Object getChargeObject() {
        return chargeObject;
    }

    public void setChargeObject(Object chargeObject) {
        this.chargeObject = chargeObject;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
