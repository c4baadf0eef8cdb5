// Replacement for the mini-app permission-config value class: the native-API scopes, each with
// its display name.
package com.alibaba.ariver.resource.api.models;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

public class PermissionModel implements Serializable {
    private JSONObject nativeApiScopeConfig;

    public static PermissionModel generateFromJSON(JSONObject json) {
        if (json == null) {
            return null;
        }
        PermissionModel model = new PermissionModel();
        model.nativeApiScopeConfig = json.getJSONObject("nativeApiScopeConfig");
        return model;
    }

    public JSONObject getNativeApiScopeConfig() {
        return nativeApiScopeConfig;
    }
}
