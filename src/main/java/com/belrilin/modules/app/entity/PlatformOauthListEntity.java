/*
 * Holds a list of linked accounts and an optional PID record, both read by Gson. Each ListBean
 * gives an account's name, member id, status, valid days and oauthUrl. PidInfoBean gives a title,
 * a pid and an account.
 */
package com.belrilin.modules.app.entity;

import com.google.gson.annotations.Expose;
import java.io.Serializable;
import java.util.List;

/**
 * Taobao-Union accounts (#627 3/user/getPlatformOauthList) and the channel PID, if set.
 */
public class PlatformOauthListEntity implements Serializable {

    @Expose
    private List<ListBean> list;
    /**
     * Null when the response has no pidInfo object, so read it with a null check.
     */
    @Expose
    private PidInfoBean pidInfo;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public PidInfoBean getPidInfo() {
        return pidInfo;
    }

    public void setPidInfo(PidInfoBean pidInfo) {
        this.pidInfo = pidInfo;
    }

    public static class ListBean implements Serializable {

        @Expose
        private String accountName;
        @Expose
        private String memberId;
        /**
         * Defaults to 0 when absent; this class does not interpret its values.
         */
        @Expose
        private int status;
        /**
         * A String, so a numeric day count arrives as text such as "30" and must be parsed before
         * any arithmetic.
         */
        @Expose
        private String validDays;
        /**
         * Null when absent, so code that opens this address needs a guard first.
         */
        @Expose
        private String oauthUrl;

        public String getAccountName() {
            return accountName;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        public String getMemberId() {
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getValidDays() {
            return validDays;
        }

        public void setValidDays(String validDays) {
            this.validDays = validDays;
        }

        public String getOauthUrl() {
            return oauthUrl;
        }

        public void setOauthUrl(String oauthUrl) {
            this.oauthUrl = oauthUrl;
        }
    }

    public static class PidInfoBean implements Serializable {

        /**
         * The three PID fields are independent strings; setting pid does not update title or
         * account.
         */
        @Expose
        private String title;
        @Expose
        private String pid;
        @Expose
        private String account;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }
    }
}
