// Replacement for the mini-app info value class.
package com.alibaba.ariver.resource.api.models;

import java.io.Serializable;
import java.util.List;

public class AppInfoModel implements Serializable {
    private TemplateConfigModel templateConfig;
    private List<PluginModel> plugins;
    private String developerVersion;
    private String version;
    private String packageUrl;
    private String appKey;
    private String appId;

    public String getAppId() {
        return appId;
    }

    public String getDeveloperVersion() {
        return developerVersion;
    }

    public void setDeveloperVersion(String developerVersion) {
        this.developerVersion = developerVersion;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getPackageUrl() {
        return packageUrl;
    }

    public void setPackageUrl(String packageUrl) {
        this.packageUrl = packageUrl;
    }

    public String getAppKey() {
        return appKey;
    }

    public List<PluginModel> getPlugins() {
        return plugins;
    }

    public TemplateConfigModel getTemplateConfig() {
        return templateConfig;
    }
}
