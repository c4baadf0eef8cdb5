// Replacement for the mini-app container's scope list: the scopes that the app and its static and
// dynamic plugins declare in their permission configs (nativeApiScopeConfig keys).
package com.alibaba.triver.utils;

import com.alibaba.ariver.resource.api.models.AppModel;
import com.alibaba.ariver.resource.api.models.DynamicPluginInfo;
import com.alibaba.ariver.resource.api.models.PermissionModel;
import com.alibaba.ariver.resource.api.models.PluginModel;

import java.util.ArrayList;
import java.util.List;

public class ScopeUtils {
    public static List<String> getScopes(AppModel app, DynamicPluginInfo dynamicPluginInfo) {
        List<String> scopes = new ArrayList<>();
        if (app == null) {
            return scopes;
        }
        add(scopes, app.getPermissionModel());
        if (app.getAppInfoModel() != null && app.getAppInfoModel().getPlugins() != null) {
            for (PluginModel plugin : app.getAppInfoModel().getPlugins()) {
                add(scopes, plugin == null ? null : PermissionModel.generateFromJSON(plugin.getPermission()));
            }
        }
        if (dynamicPluginInfo != null && dynamicPluginInfo.getPluginModels() != null) {
            for (PluginModel plugin : dynamicPluginInfo.getPluginModels()) {
                add(scopes, plugin == null ? null : PermissionModel.generateFromJSON(plugin.getPermission()));
            }
        }
        return scopes;
    }

    private static void add(List<String> scopes, PermissionModel permission) {
        if (permission != null && permission.getNativeApiScopeConfig() != null) {
            scopes.addAll(permission.getNativeApiScopeConfig().keySet());
        }
    }
}
