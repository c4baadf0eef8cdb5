// Stand-in for the mini-app container's plugin-install callback.
package com.alibaba.ariver.resource.api;

import android.util.Pair;

import com.alibaba.ariver.resource.api.models.PluginModel;

import java.util.List;

public interface PluginInstallCallback {
    void onSuccess(List<Pair<PluginModel, String>> installed);

    void onFailed(int code, String message);

    void onSingleFailed(PluginModel pluginModel, int code, String message);
}
