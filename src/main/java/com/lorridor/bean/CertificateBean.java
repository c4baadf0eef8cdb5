/*
 * Combines an int status, two text fields and a nested AlertBean object. Gson fills all of them
 * from matching JSON keys, and the getters read them back.
 */
package com.lorridor.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class CertificateBean implements Serializable {
    @Expose
    @SerializedName("status")
    private int status;

    @Expose
    @SerializedName("notice")
    private String notice;

    @Expose
    @SerializedName("rejectReason")
    private String rejectReason;

    /**
     * Gson builds this from the nested JSON object under the key alert. If that key is missing or
     * null, the getter returns null, so callers must check before use.
     */
    @Expose
    @SerializedName("alert")
    private AlertBean alert;

    public int getStatus() {
        return status;
    }

    public String getNotice() {
        return notice;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public AlertBean getAlert() {
        return alert;
    }
}
