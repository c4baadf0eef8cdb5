/*
 * Records a failure under a three_name value, with its response code and response body, as a
 * Gson-mapped Serializable bean. The code and body use the same JSON keys as LogInfoBean, so both
 * beans emit matching keys for those two values; three_name is the key only this bean has.
 */
package com.lorridor.common.bean.aliyunlog;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ThreeLogInfoBean implements Serializable {
    @SerializedName("network_resp_code")
    @Expose
    private int network_resp_code;
    @SerializedName("three_name")
    @Expose
    private String three_name;
    @SerializedName("network_load_failed_response")
    @Expose
    private String network_load_failed_response;

    public int getNetwork_resp_code() {

        return network_resp_code;
    }

    public void setNetwork_resp_code(int network_resp_code) {
        this.network_resp_code = network_resp_code;
    }

    public String getThree_name() {
        return three_name;
    }

    public void setThree_name(String three_name) {
        this.three_name = three_name;
    }

    public String getNetwork_load_failed_response() {
        return network_load_failed_response;
    }

    public void setNetwork_load_failed_response(String network_load_failed_response) {
        this.network_load_failed_response = network_load_failed_response;
    }
}
