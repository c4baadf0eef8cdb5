/*
 * Gson reads two integer flags, isTreasure and status, from a response; missing keys leave both at
 * 0.
 */
package com.lorridor.network.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class JianxiResp implements Serializable {
    @Expose
    @SerializedName("isTreasure")
    private int isTreasure;

    @Expose
    @SerializedName("status")
    private int status;

    public int getIsTreasure() {
        return isTreasure;
    }

    public int getStatus() {
        return status;
    }
}
