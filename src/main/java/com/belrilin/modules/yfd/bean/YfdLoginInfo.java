/*
 * Gson fills the four login fields from their keys, and the getters only read them, so the object
 * stays as it was parsed.
 */
package com.belrilin.modules.yfd.bean;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The WeChat login of the cloud sender v2 (status 1: logged in).
 */
public class YfdLoginInfo implements Serializable {
    /**
     * A missing key leaves 0, which is not the logged-in value 1.
     */
    @SerializedName("status")
    int status;

    @SerializedName("name")
    String name;

    @SerializedName("loginNotice")
    String loginNotice;

    @SerializedName("wxId")
    String wxId;


    public int getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

    public String getLoginNotice() {
        return loginNotice;
    }

    public String getWxId() {
        return wxId;
    }
}
