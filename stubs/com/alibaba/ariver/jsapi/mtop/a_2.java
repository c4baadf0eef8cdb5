// Stand-in for the mini-app container's mtop header names (the gateway can't be had): the app-key
// header (a), the mini-app key whose value prefixes the stored token key (b), the access-token
// header (d) and the mini-app id header (f).
package com.alibaba.ariver.jsapi.mtop;

public class a_2 {
    public static final String a = "x-appkey";
    public static final String b = "x-mini-appkey";
    public static final String d = "x-access-token";
    public static final String f = "x-mini-appid";
}
