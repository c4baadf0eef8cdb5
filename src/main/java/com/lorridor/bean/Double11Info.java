/*
 * Holds two Double11Tab objects decoded from JSON under the keys alert and float.
 */
package com.lorridor.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Double11Info implements Serializable {

    @SerializedName(value = "alert")
    @Expose
    Double11Tab alert;
    /**
     * float is a Java keyword and cannot be a field name, so the annotation binds that key to
     * floatAlert.
     */
    @SerializedName(value = "float")
    @Expose
    Double11Tab floatAlert;

    public Double11Tab getAlert() {
        return alert;
    }

    public void setAlert(Double11Tab alert) {
        this.alert = alert;
    }

    public Double11Tab getFloatAlert() {
        return floatAlert;
    }

    public void setFloatAlert(Double11Tab floatAlert) {
        this.floatAlert = floatAlert;
    }
}
