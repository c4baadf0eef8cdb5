// Stand-in for the mini-app container's plugin-preload extension point (the container can't be had).
package com.alibaba.triver.open.extensions;

import com.alibaba.ariver.kernel.api.extension.Extension;

public interface DynamicPluginPreloadPoint extends Extension {
    void onPreloadStart(String appId, String pluginName, String pluginVersion);

    void onPreloadSuccess(String appId, String pluginName, long costMillis, String pluginVersion);

    void onPreloadFailed(String appId, String pluginName, long costMillis, String errorMessage, String stage);
}
