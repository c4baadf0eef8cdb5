// Replacement for the mini-app container's app-info request: the main app (appId, version), more
// apps by id and version, the main request's type and whether the answers are cached.
package com.alibaba.triver.center;

import android.util.Pair;

import java.util.Map;

public class AppRequestParams {
    public Pair<String, String> mainRequest;
    public Map<String, String> extRequest;
    public String mainRequestType;
    public boolean needCache = true;
}
