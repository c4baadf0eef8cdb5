/*
 * Serializable holder for login details: a cookie key, a cookie value and a sign string, set and
 * read through plain accessors.
 */
package com.lorridor.common.bean;

import java.io.Serializable;

/**
 * 登陆信息
 */
public class LoginInfo implements Serializable {

    private String cookieKey;
    private String sign;
    private String cookieValue;



    public String getCookieKey() {
        return cookieKey;
    }

    public void setCookieKey(String cookieKey) {
        this.cookieKey = cookieKey;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }


    public String getCookieValue() {
        return cookieValue;
    }

    public void setCookieValue(String cookieValue) {
        this.cookieValue = cookieValue;
    }

    /**
     * Prints all three fields in single quotes, showing null as null, e.g.
     * LoginInfo{cookieKey='k', sign='s', cookieValue='v'}.
     */
    @Override
    public String toString() {
        return "LoginInfo{" +
                "cookieKey='" + cookieKey + '\'' +
                ", sign='" + sign + '\'' +
                ", cookieValue='" + cookieValue + '\'' +
                '}';
    }
}
