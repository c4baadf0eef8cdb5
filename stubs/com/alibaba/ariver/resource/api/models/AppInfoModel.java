// Replacement for the mini-app info value class.
package com.alibaba.ariver.resource.api.models;

import java.io.Serializable;
import java.util.List;

public class AppInfoModel implements Serializable {
    private TemplateConfigModel templateConfig;
    private List<PluginModel> plugins;
    private String developerVersion;

    public String getDeveloperVersion() {
        return developerVersion;
    }

    public List<PluginModel> getPlugins() {
        return plugins;
    }

    public void setPlugins(List<PluginModel> plugins) {
        this.plugins = plugins;
    }

    public TemplateConfigModel getTemplateConfig() {
        return templateConfig;
    }
}
