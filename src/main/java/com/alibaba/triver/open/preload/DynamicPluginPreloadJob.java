/*
 * Preloads mini-app packages and their plugins at the resource preload point, from a JSON array
 * whose entries carry a baseUrl and an optional dynamicPlugins list. preLoad resolves each entry's
 * app id, merges plugin lists per app, and uses the locally cached app model when still fresh,
 * batching stale apps into one AppInfoCenter query. Each app model, cached ones first and queried
 * ones in the callback, goes to preparePackage, which readies the app package, adds missing
 * declared plugins and calls preloadDynamicPlugins to resolve plugin models in parallel with a
 * bounded wait before downloading and installing them.
 */
package com.alibaba.triver.open.preload;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.util.ObjectsCompat;
import android.text.TextUtils;
import android.util.Pair;

import com.alibaba.ariver.app.AppNode;
import com.alibaba.ariver.kernel.api.extension.ExtensionPoint;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.service.executor.ExecutorType;
import com.alibaba.ariver.kernel.common.utils.CollectionUtils;
import com.alibaba.ariver.kernel.common.utils.ExecutorUtils;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.ariver.resource.api.DownloadInstallCallback;
import com.alibaba.ariver.resource.api.PackageInstallCallback;
import com.alibaba.ariver.resource.api.PluginDownloadCallback;
import com.alibaba.ariver.resource.api.PluginInstallCallback;
import com.alibaba.ariver.resource.api.models.AppModel;
import com.alibaba.ariver.resource.api.models.PluginModel;
import com.alibaba.ariver.resource.api.proxy.RVPluginResourceManager;
import com.alibaba.ariver.resource.api.proxy.RVResourceManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.triver.center.AppInfoCallback;
import com.alibaba.triver.center.AppInfoCenter;
import com.alibaba.triver.center.AppRequestParams;
import com.alibaba.triver.center.storage.AppInfoDao;
import com.alibaba.triver.kit.api.proxy.IConfigProxy;
import com.alibaba.triver.kit.api.utils.TRiverUtils;
import com.alibaba.triver.open.extensions.DynamicPluginPreloadPoint;
import com.alibaba.triver.preload.core.PreloadJob;
import com.alibaba.triver.preload.core.PreloadScheduler;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * Keeps no fields; all per-run state lives in local maps and lists created by preLoad.
 */
public class DynamicPluginPreloadJob implements PreloadJob<Object> {
    private static final String logTag = "AriverTriver:PluginPreload";

    @Override
    public Object preLoad(Map<String, Object> extra, PreloadScheduler.PointType pointType) {
        try {
            // Only the PRELOAD_RESOURCE point is handled; other points, a null extra, a missing or
            // non-array plugins value and an empty array all end with null, as does every other
            // path.
            if (!PreloadScheduler.PointType.PRELOAD_RESOURCE.equals(pointType) || extra == null) {
                return null;
            }
            if (extra.get("plugins") instanceof JSONArray) {
                JSONArray plugins = (JSONArray) extra.get("plugins");
                if (plugins.isEmpty()) {
                    return null;
                }
                Map<String, List<PluginInfo>> dynamicPluginsMap = new HashMap<>();
                Map<String, AppModel> appModelMap = new HashMap<>();

                // One request object is shared across the loop: loadAppModel adds every app whose
                // cache is stale, and the request is sent once after the loop.
                AppRequestParams appRequestParams = new AppRequestParams();
                appRequestParams.extRequest = new HashMap<>();
                int size = plugins.size();
                for (int i = 0; i < size; i++) {
                    JSONObject plugin = plugins.getJSONObject(i);
                    String baseUrl = plugin.getString("baseUrl");
                    // Entries whose baseUrl yields no app id are skipped entirely, so neither
                    // their plugins nor their app model are processed.
                    String appId = TRiverUtils.getAppId(Uri.parse(baseUrl));
                    if (TextUtils.isEmpty(appId)) {
                        continue;
                    }
                    // dynamicPlugins is a JSON string parsed into PluginInfo objects through their
                    // setters; an absent key gives null, which the emptiness check below treats
                    // like an empty list.
                    List<PluginInfo> dynamicPlugins = plugin.containsKey("dynamicPlugins") ?
                            JSON.parseArray(plugin.getString("dynamicPlugins"), PluginInfo.class) : null;
                    if (!CollectionUtils.isEmpty(dynamicPlugins)) {
                        // Several entries may name the same app; their lists are merged into the
                        // first one stored, so the map keeps one list per app id.
                        if (dynamicPluginsMap.containsKey(appId)) {
                            mergePluginInfos(dynamicPluginsMap.get(appId), dynamicPlugins);
                        } else {
                            dynamicPluginsMap.put(appId, dynamicPlugins);
                        }
                    }
                    // Returns the cached model only when fresh; otherwise it records the app id in
                    // appRequestParams and returns null, leaving the app to requestAppInfos.
                    AppModel appModel = loadAppModel(appId, appRequestParams);
                    if (appModel != null) {
                        appModelMap.put(appId, appModel);
                    }
                }

                // Cached apps are prepared before the stale-app query is sent; preparePackage can
                // block for up to 500 ms per plugin, so the query starts only after those waits.
                for (AppModel appModel : appModelMap.values()) {
                    RVLogger.d(logTag, "check package from cached: " + appModel.getAppId());
                    preparePackage(appModel, dynamicPluginsMap.get(appModel.getAppId()));
                }

                requestAppInfos(appRequestParams, dynamicPluginsMap);
            }
        } catch (Exception e) {
            // An exception aborts the remaining entries and the query, and is only logged.
            RVLogger.e("plugin preload failed", e);
        }
        return null;
    }

    /**
     * Chooses between cached app info and a network request using a freshness window, in seconds,
     * read from the triver_common_config group.
     */
    private AppModel loadAppModel(final String appId, AppRequestParams appRequestParams) {
        AppModel appModel = null;
        AppInfoDao appInfoDao = com.alibaba.triver.center.storage.AppInfoCenter.getInstance().getAppInfo(appId, "*");
        long loadSeconds = -1;
        Map<String, String> configMap = RVProxy.get(IConfigProxy.class).getConfigsByGroup("triver_common_config");
        if (configMap != null && !configMap.isEmpty()) {
            String maxSyncSeconds;
            try {
                maxSyncSeconds = configMap.get("maxSyncSeconds");
                // A missing, empty or unparsable maxSyncSeconds leaves -1, which the check below
                // turns into the 24-hour default of 86400 seconds.
                loadSeconds = !TextUtils.isEmpty(maxSyncSeconds) ? Long.parseLong(maxSyncSeconds) : -1;
            } catch (Exception e) {
                RVLogger.e("AriverTriver:AppInfoCenter", "updateLoadSeconds error", e);
            }
        }
        if (loadSeconds <= 0) {
            loadSeconds = 24 * 3600;
        }
        // Example: with maxSyncSeconds "600" the cutoff is now minus 600000 ms, so an entry last
        // requested five minutes ago is used and one from an hour ago is requested again.
        long timeStampForTimeOut = System.currentTimeMillis() - loadSeconds * 1000;
        if (appInfoDao != null && appInfoDao.lastRequestTimeStamp > timeStampForTimeOut) {
            appModel = appInfoDao.appInfo;
        } else {
            // The first stale app becomes the main request and later ones go into extRequest, all
            // asking for version "*".
            if (appRequestParams.mainRequest == null) {
                appRequestParams.mainRequest = new Pair<>(appId, "*");
            } else {
                appRequestParams.extRequest.put(appId, "*");
            }
        }

        return appModel;
    }

    private void requestAppInfos(AppRequestParams appRequestParams, final Map<String, List<PluginInfo>> dynamicPluginsMap) {
        // No query is sent when every app came from a fresh cache, because mainRequest is set only
        // for the first stale app.
        if (appRequestParams.mainRequest != null) {
            AppInfoCenter.queryAppInfo(appRequestParams, new AppInfoCallback() {
                @Override
                public void onAppModelsReceived(List<AppModel> list) {
                    if (list != null) {
                        for (AppModel appModel : list) {
                            RVLogger.d(logTag, "get appInfo success: " + appModel.getAppId());
                            // Each received model is prepared with the plugin list gathered for
                            // its app id, or with null when its entries gave none.
                            preparePackage(appModel, dynamicPluginsMap.get(appModel.getAppId()));
                        }
                    }
                }

                @Override
                public void onConfigReceived(String scope, String version, JSONObject configInfos) {
                    // This callback is treated as a failure and only logged; no package or plugin
                    // work follows.
                    RVLogger.d(logTag, "get appInfo failed: " + scope + " " + version + " " + configInfos);
                }
            });
        }
    }

    /**
     * Readies the app package, then builds the final plugin list for the app and hands it to
     * preloadDynamicPlugins on the calling thread.
     */
    private void preparePackage(final AppModel appModel, List<PluginInfo> dynamicPlugins) {
        RVResourceManager resourceManager = RVProxy.get(RVResourceManager.class);
        // An unavailable package is installed without a callback when already downloaded;
        // otherwise it is downloaded through DownloadInstallCallback, whose result is only logged.
        if (!resourceManager.isAvailable(appModel)) {
            if (resourceManager.isDownloaded(appModel)) {
                resourceManager.installApp(appModel, null);
            } else {
                RVLogger.d(logTag, "downloading app: " + appModel.getAppId());
                resourceManager.downloadApp(appModel, true, new DownloadInstallCallback(appModel, true, true, new PackageInstallCallback() {
                    @Override
                    public void onResult(boolean success, String message) {
                        if (success) {
                            RVLogger.d(logTag, "download app success: " + appModel.getAppId());
                        } else {
                            RVLogger.e(logTag, "download app failed: " + appModel.getAppId());
                        }
                    }
                }));
            }
        }
        RVPluginResourceManager pluginResourceManager = RVProxy.get(RVPluginResourceManager.class);
        List<PluginModel> pluginModels = appModel.getAppInfoModel().getPlugins();
        if (pluginModels != null && !pluginModels.isEmpty()) {
            // apps listed without dynamic plugins have no list yet
            if (dynamicPlugins == null) {
                dynamicPlugins = new ArrayList<>();
            }
            for (PluginModel plugin:pluginModels) {
                // Declared plugins not yet available are appended with their required version;
                // preloadDynamicPlugins later finds these through findStaticPlugin, so they need
                // no plugin model request.
                if (!pluginResourceManager.isAvailable(Collections.singletonList(plugin))) {
                    PluginInfo pluginInfo = new PluginInfo();
                    pluginInfo.appId = plugin.getAppId();
                    pluginInfo.version = plugin.getRequireVersion();
                    dynamicPlugins.add(pluginInfo);
                }
            }
        }
        preloadDynamicPlugins(appModel, dynamicPlugins);
    }

    /**
     * Merges newPlugins into existPlugins in place, matching by app id alone because PluginInfo
     * equality ignores version, and appends unmatched plugins. It does nothing when existPlugins
     * is empty, which preLoad never passes since it stores only non-empty lists.
     */
    private void mergePluginInfos(List<PluginInfo> existPlugins, List<PluginInfo> newPlugins) {
        if (!CollectionUtils.isEmpty(existPlugins)) {
            for (PluginInfo newPlugin : newPlugins) {
                int existIndex = existPlugins.indexOf(newPlugin);
                if (existIndex >= 0) {
                    PluginInfo existPlugin = existPlugins.get(existIndex);
                    long existVersion = existPlugin.version == null ? Long.MAX_VALUE : Long.MAX_VALUE;
                    try {
                        existVersion = Long.parseLong(existPlugin.version);
                    } catch (Exception e) {

                    }
                    long newVersion = newPlugin.version == null ? Long.MAX_VALUE : Long.MAX_VALUE;
                    try {
                        newVersion = Long.parseLong(newPlugin.version);
                    } catch (Exception e) {
                    }
                    // Example: an existing "3" and a new "5" parse to 3 and 5, so the new entry
                    // replaces the old; a version that fails to parse stays at Long.MAX_VALUE, so
                    // a new unparsable version replaces any numeric one and an existing unparsable
                    // one is never replaced.
                    if (existVersion < newVersion) {
                        existPlugins.set(existIndex, newPlugin);
                    }
                } else {
                    existPlugins.add(newPlugin);
                }
            }
        }
    }

    /**
     * Resolves a PluginModel for each entry, waits a bounded time for the parallel requests, then
     * downloads whatever was resolved; the calling thread blocks in latch.await.
     */
    private void preloadDynamicPlugins(final AppModel appModel, final List<PluginInfo> dynamicPlugins) {
        if (dynamicPlugins == null || dynamicPlugins.isEmpty()) {
            return;
        }
        final DynamicPluginPreloadPoint preloadPoint = ExtensionPoint.as(DynamicPluginPreloadPoint.class).create();
        // Background tasks add to this list concurrently, hence the synchronized wrapper.
        final List<PluginModel> pluginModels = Collections.synchronizedList(new ArrayList<PluginModel>());
        // The latch counts one per entry, and every branch below counts down exactly once: skipped
        // ids, static hits, and each background task on success or failure.
        final CountDownLatch latch = new CountDownLatch(dynamicPlugins.size());
        for (PluginInfo pluginInfo : dynamicPlugins) {
            final String pluginAppId = pluginInfo.appId;
            // A missing version is requested as "*".
            final String pluginVersion = TextUtils.isEmpty(pluginInfo.version) ? "*" : pluginInfo.version;
            if (TextUtils.isEmpty(pluginAppId)) {
                latch.countDown();
                continue;
            }
            // A plugin the app already declares is used as is, without a network request.
            PluginModel staticPlugin = findStaticPlugin(appModel, pluginAppId);
            if (staticPlugin != null) {
                pluginModels.add(staticPlugin);
                latch.countDown();
            } else {
                final PluginModelFuture pluginModelFuture = new PluginModelFuture(appModel, pluginAppId, pluginVersion, preloadPoint);
                // Each unresolved plugin is fetched on the NETWORK executor, so several requests
                // can run in parallel.
                ExecutorUtils.execute(ExecutorType.NETWORK, new Runnable() {
                    @Override
                    public void run() {
                        long start = System.currentTimeMillis();
                        try {
                            // A null result is not added but still counts down; an exception is
                            // reported to the preload point with its elapsed time.
                            PluginModel pluginModel = pluginModelFuture.fetchPluginModelWithTimeout(500, TimeUnit.MILLISECONDS);
                            if (pluginModel != null) {
                                pluginModels.add(pluginModel);
                            }
                            latch.countDown();
                        } catch (Exception e) {
                            long cost = System.currentTimeMillis() - start;
                            RVLogger.e(logTag, "get pluginInfo failed", e);
                            latch.countDown();
                            preloadPoint.onPreloadFailed(appModel.getAppId(), pluginAppId + "@" + pluginVersion, cost, e.getMessage(), "pluginModel");
                        }
                    }
                });
            }
        }

        try {
            // Waits at most 500 ms per entry, static ones included, e.g. 1500 ms for three
            // plugins; a timeout or interrupt just proceeds with what has arrived.
            latch.await(dynamicPlugins.size() * 500, TimeUnit.MILLISECONDS);
        } catch (InterruptedException ex) {
            //do nothing
        }

        // Copies the synchronized list so tasks that finish after the wait cannot change the list
        // being downloaded; their models are left out of this run.
        downloadAndInstallPlugins(appModel, new ArrayList<PluginModel>(pluginModels), preloadPoint);
    }

    /**
     * Returns the first plugin the app declares with the given app id, or null when the app model,
     * its info model or its plugin list is null, or nothing matches.
     */
    private PluginModel findStaticPlugin(AppModel mainProviderAppModel, String pluginAppId) {
        if (mainProviderAppModel == null || mainProviderAppModel.getAppInfoModel() == null
                || mainProviderAppModel.getAppInfoModel().getPlugins() == null) {
            return null;
        }
        for (PluginModel pluginModel : mainProviderAppModel.getAppInfoModel().getPlugins()) {
            if (TextUtils.equals(pluginModel.getAppId(), pluginAppId)) {
                RVLogger.d(logTag, "loadPlugin hit static pluginList!");
                return pluginModel;
            }
        }
        return null;
    }

    private void downloadAndInstallPlugins(final AppModel appModel, final List<PluginModel> dynamicPlugins, final DynamicPluginPreloadPoint preloadPoint) {
        if (CollectionUtils.isEmpty(dynamicPlugins)) {
            return;
        }
        final RVPluginResourceManager pluginResourceManager = RVProxy.get(RVPluginResourceManager.class);
        final List<PluginModel> downLoadPlugins = new ArrayList<>();
        List<String> plugInfos = new ArrayList<>();
        for (PluginModel pluginModel : dynamicPlugins) {
            // Null models and plugins already available are skipped, so only missing packages are
            // downloaded.
            if (pluginModel == null || pluginResourceManager.isAvailable(Collections.singletonList(pluginModel))) {
                continue;
            }
            RVLogger.d(logTag, "downloading plugin " + pluginModel.getAppId());
            downLoadPlugins.add(pluginModel);
            // Each entry is recorded as appId@version and the list is joined with commas, e.g.
            // "a@1,b@2", for the preload point reports.
            plugInfos.add(pluginModel.getAppId() + "@" + pluginModel.getVersion());
        }
        if (!downLoadPlugins.isEmpty()) {
            final String pluginInfo = TextUtils.join(",", plugInfos);
            final long downloadStartTime = System.currentTimeMillis();
            preloadPoint.onPreloadStart(appModel.getAppId(), pluginInfo, "pluginPackage");
            pluginResourceManager.downloadPlugins(downLoadPlugins, new PluginDownloadCallback() {
                @Override
                public void onSuccess() {
                    // Installation starts only after all downloads succeed, and its callbacks only
                    // log.
                    pluginResourceManager.installPlugins(downLoadPlugins, new PluginInstallCallback() {
                        @Override
                        public void onSuccess(List<Pair<PluginModel, String>> list) {
                            RVLogger.e(logTag, "install plugin all success: " + downLoadPlugins.size());
                        }

                        @Override
                        public void onFailed(int code, String message) {
                            RVLogger.e(logTag, "install plugin all failed: code - " + code + ", msg - " + message);
                        }

                        @Override
                        public void onSingleFailed(PluginModel pluginModel, int code, String message) {
                            RVLogger.e(logTag, String.format("install plugin %s failed: %s", pluginModel.getAppId(), message));
                        }
                    });
                    RVLogger.e(logTag, "download plugin all success: " + downLoadPlugins.size());
                    long cost = System.currentTimeMillis() - downloadStartTime;
                    // Success is reported once installPlugins has been called, so it reflects the
                    // download result rather than the install result.
                    preloadPoint.onPreloadSuccess(appModel.getAppId(), pluginInfo, cost, "pluginPackage");
                }

                @Override
                public void onFailed(int code, String message) {
                    long cost = System.currentTimeMillis() - downloadStartTime;
                    RVLogger.e(logTag, "download plugin all failed: " + message);
                    // A whole-batch failure reports the joined list, while onSingleFailed below
                    // reports just the one plugin.
                    preloadPoint.onPreloadFailed(appModel.getAppId(), pluginInfo, cost, message, "pluginPackage");
                }

                @Override
                public void onSingleFailed(PluginModel pluginModel, int code, String message) {
                    long cost = System.currentTimeMillis() - downloadStartTime;
                    RVLogger.e(logTag, String.format("download plugin %s failed: %s", pluginModel.getAppId(), message));
                    preloadPoint.onPreloadFailed(appModel.getAppId(), pluginModel.getAppId() + "@" + pluginModel.getVersion(), cost, message, "pluginPackage");
                }
            });
        }

    }


    @Override
    public Class<Object> getResultClazz() {
        return null;
    }

    @Override
    public String getJobName() {
        return "dynamic-plugin-preload";
    }

    /**
     * One plugin request parsed from JSON through the setters; equality and hash use only appId,
     * which lets mergePluginInfos find an entry with the same id whatever its version.
     */
    private static class PluginInfo implements Serializable {
        private String appId;
        private String version;

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            PluginInfo that = (PluginInfo) o;
            return ObjectsCompat.equals(appId, that.appId);
        }

        @Override
        public int hashCode() {
            return appId != null ? appId.hashCode() : 0;
        }
    }

    /**
     * Wraps one blocking plugin model request as a Future; it cannot be cancelled, and isDone
     * turns true once a fetch has finished.
     */
    private class PluginModelFuture implements Future<PluginModel> {

        private AppModel appModel;
        private String pluginAppId;
        private String pluginVersion;
        private boolean done;
        private DynamicPluginPreloadPoint preloadPoint;

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            return false;
        }

        @Override
        public boolean isCancelled() {
            return false;
        }

        @Override
        public boolean isDone() {
            return done;
        }

        @Override
        public PluginModel get() {
            return fetchPluginModel();
        }

        @Override
        public PluginModel get(long timeout, @NonNull TimeUnit unit) {
            return fetchPluginModelWithTimeout(timeout, unit);
        }

        PluginModelFuture(AppModel appModel, String pluginAppId, String pluginVersion, DynamicPluginPreloadPoint preloadPoint) {
            this.appModel = appModel;
            this.pluginAppId = pluginAppId;
            this.pluginVersion = pluginVersion;
            this.preloadPoint = preloadPoint;
        }

        /**
         * Synchronized, so concurrent calls on one future run one at a time; each call issues a
         * new request and reports its start, then success or failure with the cost, to the preload
         * point.
         */
        public synchronized PluginModel fetchPluginModel() {
            // A detached AppNode carrying the app model is passed as the request context.
            AppNode appNode = new AppNode(null);
            appNode.setData(AppModel.class, appModel);
            preloadPoint.onPreloadStart(appModel.getAppId(), pluginAppId + "@" + pluginVersion, "pluginModel");
            long start = System.currentTimeMillis();
            PluginModel pluginModel = RVProxy.get(RVPluginResourceManager.class).requestPluginModel(appModel.getAppId(), pluginAppId, pluginVersion, appNode, null);
            long cost = System.currentTimeMillis() - start;
            RVLogger.d(logTag, String.format("get pluginInfo cost: %s, result: %s", cost, pluginModel));
            if (pluginModel != null) {
                preloadPoint.onPreloadSuccess(appModel.getAppId(), pluginAppId + "@" + pluginVersion, cost, "pluginModel");
                // The requested version, possibly "*", is stored as the model's required version.
                pluginModel.setRequireVersion(pluginVersion);
            } else {
                preloadPoint.onPreloadFailed(appModel.getAppId(), pluginAppId + "@" + pluginVersion, cost, "get null", "pluginModel");
            }
            done = true;
            return pluginModel;
        }

        /**
         * Runs the same blocking fetch as fetchPluginModel; the latch wait in
         * preloadDynamicPlugins is what bounds how long the job waits for it.
         */
        public PluginModel fetchPluginModelWithTimeout(long timeout, @NonNull TimeUnit timeUnit) {
            return fetchPluginModel();
        }
    }
}
