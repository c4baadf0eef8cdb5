/*
 * A code string and an int status read by Gson. MyWInItemBean holds a list of these under
 * codeList.
 */
package com.lorridor.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class MyWInCodeBean implements Serializable {
    @Expose
    @SerializedName("code")
    private String code;

    @Expose
    @SerializedName("status")
    private int status;

    public String getCode() {
        return code;
    }

    public int getStatus() {
        return status;
    }
}
