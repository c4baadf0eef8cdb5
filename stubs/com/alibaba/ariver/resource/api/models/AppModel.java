// Replacement for the mini-app model value class.
package com.alibaba.ariver.resource.api.models;

import java.io.Serializable;

public class AppModel implements Serializable {
    private String appId;
    private AppInfoModel appInfoModel;
    private String appVersion;
    private com.alibaba.fastjson.JSONObject extendInfos;
    private PermissionModel permissionModel;

    public String getAppId() {
        return appId;
    }

    public AppInfoModel getAppInfoModel() {
        return appInfoModel;
    }

    public void setAppInfoModel(AppInfoModel appInfoModel) {
        this.appInfoModel = appInfoModel;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public com.alibaba.fastjson.JSONObject getExtendInfos() {
        return extendInfos;
    }

    public void setExtendInfos(com.alibaba.fastjson.JSONObject extendInfos) {
        this.extendInfos = extendInfos;
    }

    public PermissionModel getPermissionModel() {
        return permissionModel;
    }
}
