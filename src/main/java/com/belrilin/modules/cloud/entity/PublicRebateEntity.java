/*
 * Gson-mapped result of getPublicRebateInfo. It holds the status, countdown, banners, a config
 * flag with its nested PublicRebateConfigEntity, the server values serverHost, token, ip and pid,
 * and a checkNote. The fields are package-private and reached through plain getters and setters
 * with no checks. Absent keys leave null for strings, lists and config, and 0 for numbers. Any
 * nested objects stored in it must be serializable when it is written out.
 */
package com.belrilin.modules.cloud.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorridor.network.bean.MiddleDetialResp;

import java.io.Serializable;
import java.util.List;

public class PublicRebateEntity implements Serializable {

    @Expose
    @SerializedName("status")
    int status;

    @Expose
    @SerializedName("countdown")
    long countdown;

    @Expose
    @SerializedName("banners")
    List<MiddleDetialResp> banners;

    /**
     * isConfig is an int that arrives apart from configInfo; the code does not tie the two, so
     * config can be null even when isConfig is set.
     */
    @Expose
    @SerializedName("isConfig")
    int isConfig;

    /**
     * The JSON key "configInfo" fills the field config.
     */
    @Expose
    @SerializedName("configInfo")
    PublicRebateConfigEntity config;

    @Expose
    @SerializedName("serverHost")
    String serverHost;

    @Expose
    @SerializedName("token")
    String token;

    @Expose
    @SerializedName("ip")
    String ip;

    @Expose
    @SerializedName("pid")
    String pid;

    @Expose
    @SerializedName("checkNote")
    String checkNote;

    public String getCheckNote() {
        return checkNote;
    }

    public void setCheckNote(String checkNote) {
        this.checkNote = checkNote;
    }

    public int getIsConfig() {
        return isConfig;
    }

    public void setIsConfig(int isConfig) {
        this.isConfig = isConfig;
    }

    public String getServerHost() {
        return serverHost;
    }

    public void setServerHost(String serverHost) {
        this.serverHost = serverHost;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public PublicRebateConfigEntity getConfig() {
        return config;
    }

    public void setConfig(PublicRebateConfigEntity config) {
        this.config = config;
    }

    public List<MiddleDetialResp> getBanners() {
        return banners;
    }

    public void setBanners(List<MiddleDetialResp> banners) {
        this.banners = banners;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public long getCountdown() {
        return countdown;
    }

    public void setCountdown(long countdown) {
        this.countdown = countdown;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
