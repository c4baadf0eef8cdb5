/*
 * Status part of a REST response, mapped by Gson: a code and a message, an optional navigate block
 * of type Status.NavigateEntity, and a cache bean read from the JSON key "demotion".
 */
package com.lorridor.common.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Rest Api返回中，状态的数据包装
 *
 */
public class RespStatus {

    /**
     * 状态码
     */

    @SerializedName("code")
    int code;
    /**
     * 错误信息
     */
    @SerializedName("msg")
    String msg;

    @Expose
    @SerializedName("navigate")
    private Status.NavigateEntity navigate;

    @Expose
    @SerializedName("demotion")
    CacheBean demotion;

    /**
     * The accessor name differs from the JSON key, and this reads the demotion field.
     */
    public CacheBean getCacheBean() {
        return demotion;
    }

    public void setCacheBean(CacheBean demotion) {
        this.demotion = demotion;
    }
    /**
     * @return 状态码
     */
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     *
     * @return 错误信息
     */
    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Status.NavigateEntity getNavigate() {
        return navigate;
    }

    public void setNavigate(Status.NavigateEntity navigate) {
        this.navigate = navigate;
    }

    /**
     * Prints code and msg only.
     */
    @Override
    public String toString() {
        return "RespStatus{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                '}';
    }

}
