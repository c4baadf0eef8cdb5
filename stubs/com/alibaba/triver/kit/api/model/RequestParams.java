// Replacement for the mini-app container's mtop request: api, version, flags and the parameters.
package com.alibaba.triver.kit.api.model;

import java.util.Map;

public abstract class RequestParams {
    public String api;
    public String version;
    public boolean needLogin;
    public boolean needEncode;

    public abstract Map<String, Object> toMap();
}
