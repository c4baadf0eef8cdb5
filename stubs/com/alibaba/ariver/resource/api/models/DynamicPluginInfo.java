// Replacement for the mini-app's dynamic plugin list value class.
package com.alibaba.ariver.resource.api.models;

import java.io.Serializable;
import java.util.List;

public class DynamicPluginInfo implements Serializable {
    private List<PluginModel> pluginModels;

    public List<PluginModel> getPluginModels() {
        return pluginModels;
    }
}
