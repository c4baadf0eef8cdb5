// Replacement for the Aliyun player's error codes (plain constants with a description).
package com.alivc.player;

import android.content.Context;

public enum AliyunErrorCode {
    ALIVC_ERR_NO_NETWORK(4008, "No network"),
    ALIVC_ERR_REQUEST_ERROR(4500, "Request error"),
    ALIVC_ERR_DATA_ERROR(4501, "Data error"),
    ALIVC_ERR_QEQUEST_SAAS_SERVER_ERROR(4502, "Server error"),
    ALIVC_ERR_AUTH_EXPIRED(4503, "Auth expired");

    private final int code;
    private final String description;

    AliyunErrorCode(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription(Context context) {
        return description;
    }
}
