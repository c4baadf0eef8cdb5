/*
 * Does all parsing in the constructor and keeps the parts as strings; the getters only read them.
 * It first copies the three top-level map entries. It then splits the result entry on & and picks
 * out result_code, auth_code and alipay_open_id, unquoting them when asked.
 */
package com.lorridor.bean;

import android.text.TextUtils;

import java.util.Map;

/**
 * Result of an Alipay authorisation: the SDK hands back a map with "resultStatus", "result" and
 * "memo"; "result" is an &-joined list of key=value pairs holding result_code and auth_code.
 */
public class AuthResult {

    private String resultStatus;
    private String result;
    private String memo;
    private String resultCode;
    private String authCode;
    private String alipayOpenId;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        // A null map leaves every field null.
        if (rawResult == null) {
            return;
        }
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult.get(key);
            }
        }
        // Without a result entry, the three parsed codes stay null.
        if (result == null) {
            return;
        }
        // Pairs are matched by key prefix, unknown keys are ignored, and a key seen twice keeps
        // its last value. For example, result_code="9"&auth_code="A1" with removeBrackets true
        // gives resultCode 9 and authCode A1.
        for (String value : result.split("&")) {
            if (value.startsWith("alipay_open_id")) {
                alipayOpenId = removeBrackets(getValue("alipay_open_id=", value), removeBrackets);
            } else if (value.startsWith("auth_code")) {
                authCode = removeBrackets(getValue("auth_code=", value), removeBrackets);
            } else if (value.startsWith("result_code")) {
                resultCode = removeBrackets(getValue("result_code=", value), removeBrackets);
            }
        }
    }

    /**
     * Strips at most one double quote from each end, and only when remove is true: "A1" becomes
     * A1, A1" also becomes A1, and an unquoted value is returned unchanged.
     */
    private String removeBrackets(String str, boolean remove) {
        if (remove && !TextUtils.isEmpty(str)) {
            if (str.startsWith("\"")) {
                str = str.replaceFirst("\"", "");
            }
            if (str.endsWith("\"")) {
                str = str.substring(0, str.length() - 1);
            }
        }
        return str;
    }

    /**
     * Drops the first header.length() characters. Callers pass the key with its '=', so only the
     * value remains: auth_code=A1 gives A1.
     */
    private String getValue(String header, String data) {
        return data.substring(header.length());
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }

    public String getResult() {
        return result;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getAlipayOpenId() {
        return alipayOpenId;
    }
}
