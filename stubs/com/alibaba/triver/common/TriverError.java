// Replacement for the mini-app container's error table: the errors the app-info center reports.
package com.alibaba.triver.common;

public enum TriverError {
    SYSTEM_ERROR("SYSTEM_ERROR", "系统错误"),
    EMPTY_REQUEST_APP("EMPTY_REQUEST_APP", "没有请求的小程序信息");

    public final String errorCode;
    public final String errorMsg;

    TriverError(String errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }
}
