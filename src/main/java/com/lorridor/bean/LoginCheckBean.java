/*
 * Holds one int from the isBind key. A missing key and an explicit JSON null both read back as 0.
 */
package com.lorridor.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class LoginCheckBean implements Serializable {
    @Expose
    @SerializedName("isBind")
    private int isBind;

    public int getIsBind() {
        return isBind;
    }
}
