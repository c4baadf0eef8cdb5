// Stand-in for the Alipay SDK's AuthTask (Alipay account authorisation, a service that can't be had
// here): every authorisation ends as if the user cancelled it (resultStatus "6001").
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {
    public static final String STATUS_USER_CANCEL = "6001";

    public AuthTask(Activity activity) {
    }

    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", STATUS_USER_CANCEL);
        result.put("result", "");
        result.put("memo", "Alipay is not available");
        return result;
    }
}
