/*
 * Serializable record of one API entry, mapped by Gson. It holds a key and a path, the int flags
 * isDownload and isRetry, and the hosts zyRetryHost and retryHost, each read from the JSON member
 * of the same name.
 */
package com.lorridor.common.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ApiManagerEntity implements Serializable{
    /**
     * The fields are package-private, so code in the same package can read them without the
     * accessors.
     */
    @SerializedName("key")
    String key;
    @SerializedName("path")
    String path;

    public int getIsRetry() {
        return isRetry;
    }

    public void setIsRetry(int isRetry) {
        this.isRetry = isRetry;
    }

    public String getZyRetryHost() {
        return zyRetryHost;
    }

    public void setZyRetryHost(String zyRetryHost) {
        this.zyRetryHost = zyRetryHost;
    }

    public String getRetryHost() {
        return retryHost;
    }

    public void setRetryHost(String retryHost) {
        this.retryHost = retryHost;
    }

    /**
     * The int flags stay 0 when the JSON omits them, because Gson keeps the field's default value.
     */
    @SerializedName("isDownload")
    int isDownload;

    @SerializedName("isRetry")
    int isRetry;
    @SerializedName("zyRetryHost")
    String zyRetryHost;

    @SerializedName("retryHost")
    String retryHost;

    public int getIsDownload() {
        return isDownload;
    }

    public void setIsDownload(int isDownload) {
        this.isDownload = isDownload;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }


}
