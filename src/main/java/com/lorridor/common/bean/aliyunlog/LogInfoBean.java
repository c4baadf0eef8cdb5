/*
 * Records a failed network load as its path, URL, response body and response code, mapped to JSON
 * keys by @SerializedName and Serializable for Java serialization. The accessors only store and
 * return values; nothing here checks or fills them.
 */
package com.lorridor.common.bean.aliyunlog;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LogInfoBean implements Serializable{
    @SerializedName("network_load_failed_path")
    @Expose
    private String network_load_failed_path;
    /**
     * An int, so an unset code is 0 and Gson still writes it, while the String fields stay out of
     * default Gson output as long as they are null.
     */
    @SerializedName("network_resp_code")
    @Expose
    private int network_resp_code;
    @SerializedName("network_load_failed_url")
    @Expose
    private String network_load_failed_url;
    @SerializedName("network_load_failed_response")
    @Expose
    private String network_load_failed_response;

    public String getNetwork_load_failed_path() {
        return network_load_failed_path;
    }

    public void setNetwork_load_failed_path(String network_load_failed_path) {
        this.network_load_failed_path = network_load_failed_path;
    }

    public int getNetwork_resp_code() {
        return network_resp_code;
    }

    public void setNetwork_resp_code(int network_resp_code) {
        this.network_resp_code = network_resp_code;
    }

    public String getNetwork_load_failed_url() {
        return network_load_failed_url;
    }

    public void setNetwork_load_failed_url(String network_load_failed_url) {
        this.network_load_failed_url = network_load_failed_url;
    }

    public String getNetwork_load_failed_response() {
        return network_load_failed_response;
    }

    public void setNetwork_load_failed_response(String network_load_failed_response) {
        this.network_load_failed_response = network_load_failed_response;
    }
}
