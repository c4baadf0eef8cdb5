/*
 * Gson envelope that maps only the "status" object of a response, so other members such as
 * "result" are ignored when parsing.
 */
package com.lorridor.common.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Rest Api返回的数据包装
 *
 */
public class StatusBody<T> {

    /**
     * 状态信息
     */
    @SerializedName("status")
    RespStatus status;

    public RespStatus getStatus() {
        return status;
    }

    public void setStatus(RespStatus status) {
        this.status = status;
    }
}
