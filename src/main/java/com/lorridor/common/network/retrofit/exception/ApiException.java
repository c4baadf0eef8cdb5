package com.lorridor.common.network.retrofit.exception;

import com.lorridor.common.bean.Status;

import java.io.IOException;
import java.io.Serializable;

/**
 * Carries the server status code, message and navigate entity to BaseObserver.onError. It is
 * mutable: BaseObserver clears msg for code 503 before calling showError.
 */
public class ApiException extends IOException implements Serializable {
    private String msg;
    private int code;
    private Status.NavigateEntity navigate;

    public ApiException(int code, String msg, Status.NavigateEntity navigate) {
        this.code = code;
        this.msg = msg;
        this.navigate = navigate;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setNavigate(Status.NavigateEntity navigate) {
        this.navigate = navigate;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public Status.NavigateEntity getNavigate() {
        return navigate;
    }

    public int getCode() {
        return code;
    }
}
