/*
 * Reads one named group from the mini-program configuration held by the config service and exposes
 * it as a flat string map. getConfigsByGroupAndName builds on getConfigsByGroup, so both share its
 * rule for empty results.
 */
package com.alibaba.alibctriver;

import com.alibaba.alibcprotocol.route.config.AlibcConfigService;
import com.alibaba.alibcprotocol.route.model.ConfigDO;
import com.alibaba.alibcprotocol.route.model.MiscDO;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.triver.kit.api.proxy.IConfigProxy;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Triver配置代理
 *
 */
public class AliBcTriverConfigProxy implements IConfigProxy {

    private static final String logTag = AliBcTriverConfigProxy.class.getSimpleName();

    /**
     * 从配置中心获取配置信息
     */
    @Override
    public Map<String, String> getConfigsByGroup(String name) {
        // Walks the config, then misc, then the mini-config JSON, then the named group; a null at
        // any step falls through to the empty map. Each value becomes text through String.valueOf,
        // so a group {"a":1,"b":true} yields {"a":"1","b":"true"}.
        Map<String, String> configMap;
        ConfigDO config = AlibcConfigService.getInstance().getConfig();
        if (config != null) {
            MiscDO miscDO = config.getMisc();
            if (miscDO != null) {
                JSONObject miniConfJson = miscDO.getMiniConfJson();
                if (miniConfJson != null) {
                    JSONObject jsonObject = miniConfJson.getJSONObject(name);
                    if (jsonObject != null) {
                        configMap = new HashMap<>(16);
                        Set<String> keySet = jsonObject.keySet();
                        for (String key : keySet) {
                            configMap.put(key, String.valueOf(jsonObject.get(key)));
                        }
                        return configMap;
                    }
                }
            }
        }
        // The shared empty map is immutable, so calling put on this result throws
        // UnsupportedOperationException.
        return Collections.EMPTY_MAP;
    }

    /**
     * 获取指定groupName和name的配置信息
     */
    @Override
    public String getConfigsByGroupAndName(String groupName, String name) {
        // Stays null when the group is missing or has no such key.
        String value = null;
        Map<String, String> configMap = getConfigsByGroup(groupName);
        if (configMap != null) {
            value = configMap.get(name);
        }
        return value;
    }
}
