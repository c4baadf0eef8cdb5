/*
 * Serializable API status with a code, a message, an optional navigate block and a cache bean read
 * from "demotion". It mirrors RespStatus, but every field carries @Expose, so all of them survive
 * a Gson set up to require that annotation. The nested NavigateEntity holds a canclose int, a link
 * and a tip message.
 */
package com.lorridor.common.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * API请求状态信息
 */
public class Status implements Serializable{

    /**
     * 状态码
     */
    @Expose
    @SerializedName("code")
    private int code;
    /**
     * 错误信息
     */
    @Expose
    @SerializedName("msg")
    private String msg;

    @Expose
    @SerializedName("navigate")
    private NavigateEntity navigate;

    @Expose
    @SerializedName("demotion")
    CacheBean cacheBean;

    public CacheBean getCacheBean() {
        return cacheBean;
    }

    public void setCacheBean(CacheBean cacheBean) {
        this.cacheBean = cacheBean;
    }


    //状态体的构造函数
    public Status() {
    }

    /**
     * Builds a status by hand, and navigate and cacheBean stay null.
     */
    public Status(int code, String msg){
        this.code = code;
        this.msg = msg;
    }
    /**
     * @return 状态码
     */
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     *
     * @return 错误信息
     */
    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public NavigateEntity getNavigate() {
        return navigate;
    }

    public void setNavigate(NavigateEntity navigate) {
        this.navigate = navigate;
    }

    /**
     * A non-static inner class, so each instance keeps a reference to its enclosing Status.
     * Outside Status it is created as status.new NavigateEntity(), and Java serialization writes
     * that enclosing Status along with it.
     */
    public class NavigateEntity implements Serializable{

        @Expose
        @SerializedName("canclose")
        private int canclose;

        @Expose
        @SerializedName("link")
        private String link;

        @Expose
        @SerializedName("tipMsg")
        private String tipMsg;

        public void setCanclose(int canclose) {
            this.canclose = canclose;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setTipMsg(String tipMsg) {
            this.tipMsg = tipMsg;
        }

        public int getCanclose() {
            return canclose;
        }

        public String getLink() {
            return link;
        }

        public String getTipMsg() {
            return tipMsg;
        }
    }

    /**
     * Prints code and msg only, leaving out navigate and cacheBean.
     */
    @Override
    public String toString() {
        return "Status{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                '}';
    }

}
