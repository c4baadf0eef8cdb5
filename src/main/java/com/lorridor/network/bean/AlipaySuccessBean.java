/*
 * Holds three strings that Gson reads from the aliName, aliAccount and phone keys. Each is left
 * null when its key is absent, and there are no setters.
 */
package com.lorridor.network.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class AlipaySuccessBean implements Serializable {
    @Expose
    @SerializedName("aliName")
    private String aliName;

    @Expose
    @SerializedName("aliAccount")
    private String aliAccount;

    @Expose
    @SerializedName("phone")
    private String phone;

    public String getAliName() {
        return aliName;
    }

    public String getAliAccount() {
        return aliAccount;
    }

    public String getPhone() {
        return phone;
    }
}
