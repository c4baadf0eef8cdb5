// Replacement for the mini-app kernel's remote-config service interface.
package com.alibaba.ariver.kernel.common.service;

import com.alibaba.ariver.kernel.common.Proxiable;
import com.alibaba.fastjson.JSONArray;

public interface RVConfigService extends Proxiable {
    String getConfig(String key, String defaultValue);

    String getConfigWithProcessCache(String key, String defaultValue);

    JSONArray getConfigJSONArray(String key);
}
