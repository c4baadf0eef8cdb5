/*
 * Generic REST response envelope holding a RespStatus under "status" and a payload of type T under
 * "result".
 */
package com.lorridor.common.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Rest Api返回的数据包装
 *
 */
public class ResponseBody<T> {
    public ResponseBody() {
    }

    /**
     * 状态信息
     */
    @SerializedName("status")
    RespStatus status;
    /**
     * 数据体
     */
    @SerializedName("result")
    T result;

    public RespStatus getStatus() {
        return status;
    }

    public void setStatus(RespStatus status) {
        this.status = status;
    }

    /**
     * Gson can only build a T here when it is given the full generic type, for example through a
     * TypeToken. With the raw class, an object payload comes back as a map.
     */
    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }

    /**
     * Labels itself ResponseBody, its simple name.
     */
    @Override
    public String toString() {
        return "ResponseBody{" +
                "status=" + status +
                ", result=" + result +
                '}';
    }
}
