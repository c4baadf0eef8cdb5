package com.lorridor.common.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Rest Api返回的数据包装
 *
 */
public class ResponseBody2<T> {
    /**
     * Empty constructor for Gson; status and result stay null when their keys are absent.
     */
    public ResponseBody2() {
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

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }

    /**
     * Labels itself ResponseBody, not ResponseBody2.
     */
    @Override
    public String toString() {
        return "ResponseBody{" +
                "status=" + status +
                ", result=" + result +
                '}';
    }
}
