// Replacement for the mini-app container's cached plugin row (a row of cached_plugin_info).
package com.alibaba.triver.center.storage;

import com.alibaba.ariver.resource.api.models.PluginModel;

public class PluginInfoDao {
    public String pluginId;
    public PluginModel pluginInfo;
    public long lastUsedTimeStamp;
    public long lastRequestTimeStamp;
    public String version;
    public String type;
    public String extra;
}
