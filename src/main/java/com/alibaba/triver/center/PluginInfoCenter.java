/*
 * Manages plugin models: it reads and writes them through the storage-layer PluginInfoCenter
 * singleton, fetches them synchronously over an mtop request, and periodically clears stale
 * entries. A cached model is returned only when the caller has subscribed to the plugin and the
 * entry is younger than a per-plugin or default sync limit read from the "triver_common_config"
 * group; expired or empty entries are deleted when read. cachePluginModel saves an entry and
 * subscribes the caller, which sets up what getCachedPluginModel checks. Cleanup runs at most once
 * per preload-timeout window, tracked by a timestamp in shared preferences.
 */
package com.alibaba.triver.center;

import android.support.annotation.WorkerThread;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.ariver.app.api.App;
import com.alibaba.ariver.engine.api.bridge.model.ApiContext;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.ariver.resource.api.models.AppModel;
import com.alibaba.ariver.resource.api.models.PluginModel;
import com.alibaba.ariver.resource.api.models.TemplateConfigModel;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.triver.center.storage.PluginInfoDao;
import com.alibaba.triver.kit.api.model.RequestParams;
import com.alibaba.triver.kit.api.network.CommonResponse;
import com.alibaba.triver.kit.api.network.SyncRequestClient;
import com.alibaba.triver.kit.api.proxy.IConfigProxy;
import com.alibaba.triver.kit.api.utils.SPUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 管理和同步插件model相关
 */
public class PluginInfoCenter {

    /*** 24小时 */
    private static final long DEFAULT_MAX_SYNC_SECONDS = 24 * 60 * 60;
    private static final String LOG_TAG = "AriverTriver:PluginInfoCenter";

    /**
     * plugin info model
     */
    @WorkerThread
    public static PluginModel getCachedPluginModel(String caller, String pluginId, String version) {
        PluginModel pluginInfo = null;
        // Subscription gate: without a prior subscribe for this caller, null is returned even if a
        // stored entry exists.
        if (com.alibaba.triver.center.storage.PluginInfoCenter.getInstance().isSubscribed(pluginId, caller)) {
            PluginInfoDao pluginInfoModel = com.alibaba.triver.center.storage.PluginInfoCenter.getInstance().getPluginInfo(pluginId, version);
            if (null != pluginInfoModel) {
                // Age of the entry in milliseconds since it was last fetched.
                long lastRequestTime = System.currentTimeMillis() - pluginInfoModel.lastRequestTimeStamp;
                long timeLimit = getPluginMaxSyncSeconds(pluginId);
                // Limits are in seconds, so they are multiplied by 1000; any negative per-plugin
                // value, including the -1 returned when it is unset or unparsable, falls back to
                // the default. For example, a limit of 86400 expires entries aged 86,400,000 ms or
                // more.
                boolean isExpired = lastRequestTime >= (timeLimit > -1 ? timeLimit : getDefaultMaxSyncSeconds()) * 1000;
                if (!isExpired) {
                    if (null != pluginInfoModel.pluginInfo) {
                        pluginInfo = pluginInfoModel.pluginInfo;
                    } else {
                        // An entry that holds no model is deleted, and null is returned.
                        com.alibaba.triver.center.storage.PluginInfoCenter.getInstance().deletePluginInfo(pluginId, version);
                    }
                } else {
                    // Expired entries are deleted on read, so the caller gets null.
                    com.alibaba.triver.center.storage.PluginInfoCenter.getInstance().deletePluginInfo(pluginId, version);
                }
            }
        }
        return pluginInfo;

    }

    /**
     * 缓存plugin model
     */
    @WorkerThread
    public static void cachePluginModel(String caller, PluginModel pluginModel) {
        // Both the app id and the version must be non-empty; otherwise nothing is stored or
        // subscribed.
        if (null != pluginModel && !TextUtils.isEmpty(pluginModel.getAppId()) && !TextUtils.isEmpty(pluginModel.getVersion())) {
            PluginInfoDao pluginInfoModel = new PluginInfoDao();
            pluginInfoModel.pluginInfo = pluginModel;
            // Both timestamps start at now, so the age check in getCachedPluginModel counts from
            // this moment.
            pluginInfoModel.lastRequestTimeStamp = System.currentTimeMillis();
            pluginInfoModel.pluginId = pluginModel.getAppId();
            pluginInfoModel.lastUsedTimeStamp = System.currentTimeMillis();
            // The stored version comes from getDeveloperVersion.
            pluginInfoModel.version = pluginModel.getDeveloperVersion();
            com.alibaba.triver.center.storage.PluginInfoCenter.getInstance().savePluginInfo(pluginInfoModel);
            // Subscribing after saving lets this caller pass the subscription gate on later reads.
            com.alibaba.triver.center.storage.PluginInfoCenter.getInstance().subscribe(pluginModel.getAppId(), caller);
        }
    }

    /**
     * 同步请求plugin model
     */
    @WorkerThread
    public static PluginModel requestPluginModel(String host, String plugin, String requireVersion, final App app, ApiContext apiContext) {
        PluginModel pluginModel = null;
        // Any missing argument returns null without a network call.
        if ((host == null || plugin == null || requireVersion == null)) {
            return null;
        }
        try {
            // The request body maps the host to an array holding a single object with pluginId and
            // requireVersion.
            JSONArray pluginArray = new JSONArray();
            JSONObject item = new JSONObject();
            item.put("pluginId", plugin);
            item.put("requireVersion", requireVersion);
            pluginArray.add(item);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(host, pluginArray);
            Map<String, String> templateParams = new HashMap<>();

            // Template fields are added only when the app model carries a template config;
            // otherwise the map stays empty.
            AppModel appModel = app.getData(AppModel.class);
            if (appModel != null) {
                TemplateConfigModel templateConfig = appModel.getAppInfoModel().getTemplateConfig();
                if (templateConfig != null) {
                    templateParams.put("templateVersion", templateConfig.getTemplateVersion());
                    templateParams.put("templateAppId", templateConfig.getTemplateId());
                    templateParams.put("templateAppKey", templateConfig.getAppKey());
                }
            }
            PluginMtopSyncRequestClient.PluginMtopRequestParam requestParam = new PluginMtopSyncRequestClient.PluginMtopRequestParam(jsonObject.toString(), templateParams);
            PluginMtopSyncRequestClient pluginMtopSyncRequestClient = new PluginMtopSyncRequestClient();
            CommonResponse commonResponse = pluginMtopSyncRequestClient.execute(requestParam);
            // On failure, or when data is missing or empty, pluginModel stays null.
            if (commonResponse.success) {
                // The success body is a String because configSuccessResponse below decodes the raw
                // bytes into text.
                String body = (String) commonResponse.successData;

                JSONObject response = JSONObject.parseObject(body);
                JSONObject data = response.getJSONObject("data");
                if(data != null && !data.isEmpty()){
                    JSONArray array = data.getJSONArray("result");

                    // Takes the first result whose appId equals the requested plugin and maps its
                    // fields, skipping non-object entries; a missing result array throws, and the
                    // catch below handles it.
                    for (Object object : array) {
                        if (object instanceof JSONObject) {
                            JSONObject pluginJson = (JSONObject) object;
                            if (plugin.equals(pluginJson.getString("appId"))) {
                                pluginModel = new PluginModel();
                                pluginModel.setAppId(pluginJson.getString("appId"));
                                pluginModel.setAppKey(pluginJson.getString("appKey"));
                                pluginModel.setDeveloperVersion(pluginJson.getString("developerVersion"));
                                // deployVersion becomes the model's version, while
                                // developerVersion is kept in its own field.
                                pluginModel.setVersion(pluginJson.getString("deployVersion"));
                                pluginModel.setExtendInfo(pluginJson.getJSONObject("extendInfo"));
                                pluginModel.setPackageSize(pluginJson.getString("packageSize"));
                                pluginModel.setPackageUrl(pluginJson.getString("packageUrl"));
                                pluginModel.setRequireVersion(pluginJson.getString("requireVersion"));
                                pluginModel.setPermission(pluginJson.getJSONObject("permission"));
                                break;
                            }
                        }
                    }
                }
            }

        } catch (Exception e) {
            // Errors from building, sending or parsing the request are logged rather than thrown.
            RVLogger.w(Log.getStackTraceString(e));
            RVLogger.e("PluginResourceManager", "requestPluginModel error : " + e.getMessage());
        }
        return pluginModel;
    }

    @WorkerThread
    public static void clearPluginCache() {
        com.alibaba.triver.center.storage.PluginInfoCenter.getInstance().clearAllPluginInfos();
    }

    /**
     * 清理没用到的插件缓存
     */
    @WorkerThread
    public static void clearUnusedCache(long preloadTimeout) {
        // A value of -1 means no cleanup time has been recorded yet.
        long lastClearTimeStamp = SPUtils.readLong("lastClearPluginTimeStamp", -1L);
        if (lastClearTimeStamp == -1L) {
            // The first call only records the current time and clears nothing, so the first
            // cleanup happens on a later call.
            SPUtils.writeLong("lastClearPluginTimeStamp", System.currentTimeMillis());
        } else {
            long preloadTime = preloadTimeout * 1000;
            // Runs only if the last cleanup is older than the window; for example, preloadTimeout
            // 3600 gives 3,600,000 ms, so a cleanup two hours ago triggers a new one.
            if (lastClearTimeStamp < System.currentTimeMillis() - preloadTime) {
                // Passes the window in milliseconds, with null for the exception argument.
                com.alibaba.triver.center.storage.PluginInfoCenter.getInstance().clearExpiredPluginsExcept(preloadTime, null);
                SPUtils.writeLong("lastClearPluginTimeStamp", System.currentTimeMillis());
                RVLogger.d(LOG_TAG, "clearUnusedCache finish!");
            }
        }
    }

    /**
     * Reads the global sync limit in seconds from the config group, keeping 86400 (24 hours) when
     * the config, the key or a parsable number is absent.
     */
    private static long getDefaultMaxSyncSeconds() {
        long diffTime = DEFAULT_MAX_SYNC_SECONDS;
        try {
            Map<String, String> newAddedConfigs = RVProxy.get(IConfigProxy.class).getConfigsByGroup("triver_common_config");
            if (null != newAddedConfigs) {
                String maxSyncTimeStr = newAddedConfigs.get("maxSyncSeconds");
                if (!TextUtils.isEmpty(maxSyncTimeStr)) {
                    diffTime = Long.parseLong(maxSyncTimeStr);
                }
            }
        } catch (Exception e) {
            RVLogger.e("Triver", "getDefMaxSyncTime error", e);
        }
        return diffTime;
    }

    /**
     * Same lookup for a per-plugin key built as "plugin_mst_" plus the id; -1 means no override,
     * including when parsing fails.
     */
    private static long getPluginMaxSyncSeconds(String appId) {
        long diffTime = -1L;
        try {
            Map<String, String> newAddedConfigs = RVProxy.get(IConfigProxy.class).getConfigsByGroup("triver_common_config");
            if (null != newAddedConfigs) {
                String maxSyncTimeStr = newAddedConfigs.get("plugin_mst_" + appId);
                if (!TextUtils.isEmpty(maxSyncTimeStr)) {
                    diffTime = Long.parseLong(maxSyncTimeStr);
                }
            }
        } catch (Exception e) {
            RVLogger.e("Triver", "getDefMaxSyncTime error", e);
        }
        return diffTime;
    }

    /**
     * Synchronous client whose success and failure responses are strings decoded from the response
     * bytes.
     */
    public static class PluginMtopSyncRequestClient extends SyncRequestClient {
        public static class PluginMtopRequestParam extends RequestParams {

            private String params = null;
            private Map<String, String> templateParam;

            /**
             * Fixes the mtop API name and version 1.0, and marks the call as needing neither login
             * nor encoding.
             */
            public PluginMtopRequestParam(String params, Map<String, String> templateParam) {
                this.params = params;
                this.api = "mtop.taobao.miniapp.dynamic.plugin.get";
                this.needEncode = false;
                this.needLogin = false;
                this.version = "1.0";
                this.templateParam = templateParam;
            }

            @Override
            public Map<String, Object> toMap() {
                Map<String, Object> param = new HashMap<String, Object>();
                param.put("params", params);
                param.putAll(templateParam);
                return param;
            }
        }

        /**
         * Null or empty bytes become an empty string; otherwise decoding uses the platform default
         * charset.
         */
        protected String parseSuccessBody(byte[] contents) {
            if (null == contents || contents.length <= 0) {
                return "";
            }
            return new String(contents);
        }

        protected String parseFailureBody(byte[] contents) {
            if (null == contents || contents.length <= 0) {
                return "";
            }
            return new String(contents);
        }

        /**
         * Both response kinds become strings, which requestPluginModel casts and parses as JSON.
         */
        @Override
        protected Object configSuccessResponse(byte[] contents) {
            return this.parseSuccessBody(contents);
        }

        @Override
        protected Object configFailureResponse(byte[] contents) {
            return this.parseFailureBody(contents);
        }
    }
}
