// Replacement for the mini-app model value class.
package com.alibaba.ariver.resource.api.models;

import java.io.Serializable;

public class AppModel implements Serializable {
    private String appId;
    private AppInfoModel appInfoModel;
    private String appVersion;
    private com.alibaba.fastjson.JSONObject extendInfos;

    public String getAppId() {
        return appId;
    }

    public AppInfoModel getAppInfoModel() {
        return appInfoModel;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public com.alibaba.fastjson.JSONObject getExtendInfos() {
        return extendInfos;
    }
}
