/*
 * Pairs an int status with an ApplyInfo object from the same reply. When their keys are missing,
 * status reads 0 and applyInfo null, so check applyInfo before use.
 */
package com.lorridor.network.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorridor.bean.ApplyInfo;
import java.io.Serializable;

public class ApplyAgentResp implements Serializable {
    @Expose
    @SerializedName("status")
    private int status;

    @Expose
    @SerializedName("applyInfo")
    private ApplyInfo applyInfo;

    public int getStatus() {
        return status;
    }

    public ApplyInfo getApplyInfo() {
        return applyInfo;
    }
}
