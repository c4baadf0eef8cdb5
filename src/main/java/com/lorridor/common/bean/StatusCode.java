/*
 * Holds one integer "code" parsed from JSON; a missing key reads as 0.
 */
package com.lorridor.common.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class StatusCode implements Serializable {
    @Expose
    @SerializedName("code")
    private int code;

    public int getCode() {
        return code;
    }
}
