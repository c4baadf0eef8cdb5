/*
 * Gson fills this from a login response: a UserInfo object, a cookie key and value, a sign string
 * and an ActiveResp object, all read through getters.
 */
package com.lorridor.network.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorridor.common.bean.ActiveResp;
import com.lorridor.common.bean.UserInfo;
import java.io.Serializable;

public class LoginResp implements Serializable {
    @Expose
    @SerializedName("userInfo")
    private UserInfo userInfo;

    /**
     * cookieKey and cookieValue arrive as separate strings that together make one cookie entry,
     * and either may be null when its key is missing.
     */
    @Expose
    @SerializedName("cookieKey")
    private String cookieKey;

    @Expose
    @SerializedName("cookieValue")
    private String cookieValue;

    @Expose
    @SerializedName("sign")
    private String sign;

    @Expose
    @SerializedName("activeResp")
    private ActiveResp activeResp;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public String getCookieKey() {
        return cookieKey;
    }

    public String getCookieValue() {
        return cookieValue;
    }

    public String getSign() {
        return sign;
    }

    public ActiveResp getActiveResp() {
        return activeResp;
    }
}
