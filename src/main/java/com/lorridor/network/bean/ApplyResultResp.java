/*
 * Holds a status, a remaining count, a list of code strings, a QR image, extension and rule texts,
 * a rules URL and a list of WinIndexItem entries. All are filled by Gson and read through getters.
 */
package com.lorridor.network.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorridor.bean.WinIndexItem;
import java.io.Serializable;
import java.util.List;

public class ApplyResultResp implements Serializable {
    @Expose
    @SerializedName("status")
    private int status;

    /**
     * This is an int, so a missing key reads 0, the same as an explicit zero.
     */
    @Expose
    @SerializedName("remainCount")
    private int remainCount;

    /**
     * The codes field, like list below, is null rather than empty when its key is absent, so check
     * for null before iterating.
     */
    @Expose
    @SerializedName("codes")
    private List<String> codes;

    @Expose
    @SerializedName("qrImage")
    private String qrImage;

    @Expose
    @SerializedName("extensionText")
    private String extensionText;

    @Expose
    @SerializedName("rulesUrl")
    private String rulesUrl;

    @Expose
    @SerializedName("rule")
    private String rule;

    @Expose
    @SerializedName("list")
    private List<WinIndexItem> list;

    public int getStatus() {
        return status;
    }

    public int getRemainCount() {
        return remainCount;
    }

    public List<String> getCodes() {
        return codes;
    }

    public String getQrImage() {
        return qrImage;
    }

    public String getExtensionText() {
        return extensionText;
    }

    public String getRulesUrl() {
        return rulesUrl;
    }

    public String getRule() {
        return rule;
    }

    public List<WinIndexItem> getList() {
        return list;
    }
}
