/*
 * Static facade that forwards each call to one shared AppInfoCenterInternal instance, apart from
 * getMaxAsyncTime, which reads the accelerator config from the storage-layer AppInfoCenter
 * singleton. Most methods are marked for worker threads; queryAppInfo is not, and it hands results
 * back through an AppInfoCallback.
 */
package com.alibaba.triver.center;

import android.support.annotation.WorkerThread;

import com.alibaba.ariver.resource.api.models.AppModel;

import java.util.List;

/**
 * 小程序信息中心，支持小程序信息同步，缓存等
 */
public class AppInfoCenter {
    /**
     * Single delegate created at class load; every forwarding method in this class works on this
     * same instance.
     */
    private static AppInfoCenterInternal internal = new AppInfoCenterInternal();

    @WorkerThread
    public static void updateCacheLimits(long maxSize, long maxDuration) {
        internal.setCacheDuration(maxSize, maxDuration);
    }

    @WorkerThread
    public static long getMaxAsyncTime() {
        // The config may be null, in which case the fixed fallback is used; for example, a config
        // value of 3600000 yields 3600.
        AcceleratorConfig config = com.alibaba.triver.center.storage.AppInfoCenter.getInstance().getConfig();
        // In seconds: the config holds milliseconds, and the fallback is DEFAULT_MAX_ASYNC_SECONDS.
        return config != null ? config.getMaxAsyncTime() / 1000 : 1800L;
    }

    @WorkerThread
    public static void updateAcceleratorConfig(List<AcceleratorConfig.ConfigItem> configItems)  {
        internal.setImportantConfig(configItems);
    }

    @WorkerThread
    public static void refreshAppInfo() {
        internal.syncImportantAppInfo();
    }


    public static void queryAppInfo(AppRequestParams requestParams, AppInfoCallback appInfoCallback) {
        internal.getAppInfoAsync(requestParams, appInfoCallback);
    }

    @WorkerThread
    public static AppInfoStrategy getAppStrategy(String appId, String version) {
        return internal.getLoadStrategy(appId, version);
    }

    @WorkerThread
    public static AppModel getAppModel(String appId, String version, String caller) {
        // The argument order changes here: the caller goes first to the internal lookup.
        return internal.getAppInfo(caller, appId, version);
    }

    @WorkerThread
    public static void setPreloadTimeout(long preloadTimeout) {
        internal.clearUnusedCache(preloadTimeout);
    }

    @WorkerThread
    public static void clearAppInfo() {
        internal.clearCache();
    }

}
