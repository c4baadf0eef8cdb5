// Replacement for the mini-app container's switches: read from the remote-config service the host
// registered (RVProxy); with none registered every switch is off and the defaults hold.
package com.alibaba.triver.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.service.RVConfigService;
import com.alibaba.ariver.kernel.common.service.RVEnvironmentService;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.triver.preload.core.PreloadScheduler;

public class CommonUtils {
    private static final long DEFAULT_CACHE_CLEAR_CHECK_TIME = 5 * 60 * 1000L;

    private static String config(String key, String defaultValue) {
        RVConfigService service = RVProxy.get(RVConfigService.class);
        return service == null ? defaultValue : service.getConfig(key, defaultValue);
    }

    private static boolean listed(String key, String name) {
        RVConfigService service = RVProxy.get(RVConfigService.class);
        JSONArray names = service == null ? null : service.getConfigJSONArray(key);
        return names != null && names.contains(name);
    }

    public static boolean closePreloadScheduler() {
        return "true".equals(config("closePreloadScheduler", "false"));
    }

    public static boolean closePreloadSchedulerPoints(PreloadScheduler.PointType type) {
        return listed("closePreloadSchedulerPoints", type.name());
    }

    public static boolean closePreloadSchedulerJob(String jobName) {
        return listed("closePreloadSchedulerJobs", jobName);
    }

    public static long getCacheClearCheckTime() {
        try {
            return Long.parseLong(config("cacheClearCheckTime", String.valueOf(DEFAULT_CACHE_CLEAR_CHECK_TIME)));
        } catch (NumberFormatException e) {
            return DEFAULT_CACHE_CLEAR_CHECK_TIME;
        }
    }

    public static boolean useDeveloperVersionForDB() {
        return "true".equals(config("useDeveloperVersionForDB", "false"));
    }

    public static boolean isApkDebug() {
        RVEnvironmentService env = RVProxy.get(RVEnvironmentService.class);
        Context context = env == null ? null : env.getApplicationContext();
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
