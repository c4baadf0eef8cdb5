/*
 * Holds the common fields of a server reply: a message, an int state, alert text and two int
 * flags. Gson reads them and they are exposed through getters only.
 */
package com.lorridor.network.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class BaseResp implements Serializable {
    @Expose
    @SerializedName("msg")
    private String msg;

    /**
     * All three int fields default to 0 when their keys are absent, so a reply with no state key
     * cannot be told apart from state 0.
     */
    @Expose
    @SerializedName("state")
    private int state;

    @Expose
    @SerializedName("alertText")
    private String alertText;

    @Expose
    @SerializedName("loginStatus")
    private int loginStatus;

    @Expose
    @SerializedName("isBindGroup")
    private int isBindGroup;

    public String getMsg() {
        return msg;
    }

    public int getState() {
        return state;
    }

    public String getAlertText() {
        return alertText;
    }

    public int getLoginStatus() {
        return loginStatus;
    }

    public int getIsBindGroup() {
        return isBindGroup;
    }
}
