/*
 * Gson target whose only field reads the "result" object as a RefundOrderDetailResp, held as resp
 * and returned by getResp.
 */
package com.velvovan.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RefundDetailResp implements Serializable {
    @Expose
    @SerializedName("result")
    RefundOrderDetailResp resp;

    public RefundOrderDetailResp getResp() {
        return resp;
    }

    public void setResp(RefundOrderDetailResp resp) {
        this.resp = resp;
    }
}
