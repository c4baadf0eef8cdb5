/*
 * Read-only pair of account id and nickname filled by Gson from the keys wxid and nickName; either
 * is null when its key is absent.
 */
package com.belrilin.modules.cloud.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The WeChat account logged in to the cloud sender.
 */
public class WechatEntity implements Serializable {

    @Expose
    @SerializedName("wxid")
    String wxid;

    @Expose
    @SerializedName("nickName")
    String nickName;

    public String getWxid() {
        return wxid;
    }

    public String getNickName() {
        return nickName;
    }
}
