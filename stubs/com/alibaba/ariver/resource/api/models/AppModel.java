// Replacement for the mini-app model value class.
package com.alibaba.ariver.resource.api.models;

import java.io.Serializable;

public class AppModel implements Serializable {
    private String appId;
    private AppInfoModel appInfoModel;

    public String getAppId() {
        return appId;
    }

    public AppInfoModel getAppInfoModel() {
        return appInfoModel;
    }
}
