// Replacement for the mini-app kernel's mtop request value class: the api, its options, the data,
// the headers and the extra parameters.
package com.alibaba.ariver.kernel.common.mtop;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class SendMtopParams {
    public String api;
    public String v;
    public String method;
    public String dataType;
    public JSONObject dataString;
    public boolean needLogin;
    public boolean ecode;
    public String openAppKey;
    public String sessionOption;
    public long timer;
    public String ttid;
    public String userAgent;
    public int wuaFlag;
    private final Map<String, String> dataMap = new HashMap<>();
    private final Map<String, String> headers = new HashMap<>();
    private final Map<String, String> extParams = new HashMap<>();

    public Map<String, String> getDataMap() {
        return dataMap;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public String getExtParams(String key) {
        return extParams.get(key);
    }
}
