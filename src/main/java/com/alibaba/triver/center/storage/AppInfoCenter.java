/*
 * Stores app info records in two tiers: a static LruCache of AppInfoDao keyed by appId, and the
 * cached_app_info2 table reached through the TriverDBProxy service. Reads try the cache first,
 * then the table, and put any row they find into the cache. Writes go to the table and refresh a
 * cache entry only if one already exists. Table work runs only when the proxy reports isReady, and
 * the data methods catch and log exceptions instead of throwing. The class also keeps an
 * AcceleratorConfig in memory, backed by the accelerator_config preference string.
 */
package com.alibaba.triver.center.storage;

import android.support.annotation.WorkerThread;
import android.text.TextUtils;
import android.util.LruCache;

import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.triver.center.AcceleratorConfig;
import com.alibaba.triver.kit.api.utils.SPUtils;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AppInfoCenter {
    private static final String TAG = "AriverTriver:AppInfoCenter";
    /**
     * Shared by all callers; sizeOf is not overridden, so 10 counts entries and an eleventh
     * distinct appId evicts the least recently used one.
     */
    private static LruCache<String, AppInfoDao> appInfoCache = new LruCache<>(10);
    private static AppInfoCenter instance;
    /**
     * Set only by saveConfig; getConfig returns it when present.
     */
    private AcceleratorConfig config;

    private AppInfoCenter() {
    }

    /**
     * The single instance is created lazily on the first call.
     */
    public static AppInfoCenter getInstance() {
        if (instance == null) {
            instance = new AppInfoCenter();
        }
        return instance;
    }

    /**
     * Doubles single quotes so a value can be embedded in an SQL string literal.
     */
    private static String escapeSql(String value) {
        // A null value stays null, and string concatenation then writes it into the query as the
        // text null; e.g. it's becomes it''s.
        return value == null ? null : value.replace("'", "''");
    }

    @WorkerThread
    public AppInfoDao getAppInfo(String appId, String version) {
        try {
            // A null, empty or * version means any version, so getAppInfo(id, "*") accepts
            // whatever version is cached.
            boolean hasVersion = !TextUtils.isEmpty(version) && !"*".equals(version);
            AppInfoDao appInfo = appInfoCache.get(appId);
            if (appInfo != null && (!hasVersion || version.equals(appInfo.version))) {
                RVLogger.d(TAG, appId + " hit RAMCache");
                return appInfo;
            }

            TriverDBProxy triverDBProxy = RVProxy.get(TriverDBProxy.class);
            if (triverDBProxy.isReady()) {
                Map<String, AppInfoDao> daoMap = triverDBProxy.querySQL(
                        hasVersion ? "SELECT * FROM cached_app_info2 WHERE appId='" + escapeSql(appId) + "' AND version='" + escapeSql(version) + "'" :
                                "SELECT * FROM cached_app_info2 WHERE appId='" + escapeSql(appId) + "'"
                );
                if (daoMap != null) {
                    appInfo = daoMap.get(appId);
                }

                if (appInfo != null) {
                    // A table row is cached even when its version differs from the request, so a
                    // later any-version call is served from memory.
                    appInfoCache.put(appId, appInfo);
                    // maybe cached version is different
                    if (hasVersion && !version.equals(appInfo.version)) {
                        RVLogger.d(TAG, appId + " don't hit DBCache, version is different!");
                        return null;
                    }

                    RVLogger.d(TAG, appId + " hit DBCache");
                    return appInfo;
                }
            }
        } catch (Exception e) {
            RVLogger.e(TAG, "selectInfoById error", e);
        }
        // Also reached when the proxy is not ready or the table has no row for this appId.
        return null;
    }

    @WorkerThread
    public Map<String, AppInfoDao> getAllAppInfos() {
        try {
            TriverDBProxy triverDBProxy = RVProxy.get(TriverDBProxy.class);
            if (triverDBProxy.isReady()) {
                // Returns the proxy's map as is; the result is null when the proxy is not ready or
                // the query throws.
                return triverDBProxy.querySQL("SELECT * FROM cached_app_info2");
            }
        } catch (Exception e) {
            RVLogger.e(TAG, "selectAll error", e);
        }
        return null;
    }

    @WorkerThread
    public void deleteAppInfos(Set<String> ids) {
        try {
            // deleteAppInfo catches its own errors, so one failing id does not stop the loop; the
            // outer catch covers a null set.
            for (String id : ids) {
                deleteAppInfo(id);
            }
        } catch (Exception e) {
            RVLogger.e(TAG, "deleteByIds error", e);
        }
    }

    @WorkerThread
    public void deleteAppInfo(String id) {
        // The cache entry is dropped first, even when the table is not ready.
        appInfoCache.remove(id);
        try {
            TriverDBProxy triverDBProxy = RVProxy.get(TriverDBProxy.class);
            if (triverDBProxy.isReady()) {
                triverDBProxy.execSQL("DELETE FROM cached_app_info2 WHERE appId='" + escapeSql(id) + "'");
            }
        } catch (Exception e) {
            RVLogger.e(TAG, "deleteById error", e);
        }
    }

    @WorkerThread
    public void saveAppInfo(AppInfoDao appInfoDao) {
        try {
            // When the table is not ready nothing is saved, not even into the cache.
            if (RVProxy.get(TriverDBProxy.class).isReady()) {
                upsertAppInfo(appInfoDao);
            }
        } catch (Exception e) {
            RVLogger.e(TAG, "insertOrUpdateInfo error", e);
        }
    }

    @WorkerThread
    public void saveAppInfos(List<AppInfoDao> appInfoDaos) {
        try {
            // Records are written in list order; an exception stops the rest of the list, but
            // records already written stay.
            if (RVProxy.get(TriverDBProxy.class).isReady()) {
                for (AppInfoDao appInfoDao : appInfoDaos) {
                    upsertAppInfo(appInfoDao);
                }
            }
        } catch (Exception e) {
            RVLogger.e(TAG, "insertOrUpdateInfos error", e);
        }
    }

    /**
     * clean apps beyond timeMills except ids
     */
    @WorkerThread
    public void clearExpiredExcept(long timeMills, List<String> ids) {
        try {

            TriverDBProxy triverDBProxy = RVProxy.get(TriverDBProxy.class);
            if (triverDBProxy.isReady()) {
                // Builds a quoted, comma-separated list, e.g. [a, b'c] gives 'a','b''c'; a null or
                // empty list leaves it empty, which yields NOT IN ().
                StringBuilder appIdStr = new StringBuilder();
                if (ids != null) {
                    for (Iterator iterator = ids.iterator(); iterator.hasNext(); ) {
                        String cur = (String) iterator.next();
                        appIdStr.append("'").append(escapeSql(cur)).append("'");
                        if (iterator.hasNext()) {
                            appIdStr.append(",");
                        }
                    }
                }
                // The cutoff is now minus timeMills, e.g. timeMills 3600000 removes rows last
                // requested more than an hour ago; the memory cache is not changed here.
                triverDBProxy.execSQL("DELETE FROM cached_app_info2 WHERE " +
                        "lastRequestTimeStamp < " + (System.currentTimeMillis() - timeMills) +
                        " AND appId NOT IN (" + appIdStr.toString() + ")");
            }
        } catch (Exception e) {
            RVLogger.e(TAG, "clearUnusedExcept error", e);
        }
    }

    @WorkerThread
    public AcceleratorConfig getConfig() {
        // A parsed value is not stored in config, so each call reads and parses the preference
        // again until saveConfig sets the field.
        if (config != null) {
            return config;
        }
        try {
            String configStr = SPUtils.readString("accelerator_config", null);
            if (!TextUtils.isEmpty(configStr)) {
                return JSONObject.parseObject(configStr, AcceleratorConfig.class);
            }
        } catch (Exception e) {
            RVLogger.e(TAG, "getConfig errorr", e);
        }
        return null;
    }

    @WorkerThread
    public void saveConfig(AcceleratorConfig config) {
        // The field is set before the write, so getConfig returns this value even if storing it
        // fails.
        this.config = config;
        try {
            SPUtils.writeString("accelerator_config", JSONObject.toJSONString(config));
        } catch (Exception e) {
            RVLogger.e(TAG, "saveConfig error", e);
        }
    }

    @WorkerThread
    public void clearUnusedAppInfos(List<String> ids) {
        try {
            if (appInfoCache != null) {
                // The whole memory cache is emptied, including entries for kept ids, and this
                // happens even when the table is not ready.
                appInfoCache.evictAll();
            }

            TriverDBProxy triverDBProxy = RVProxy.get(TriverDBProxy.class);
            if (triverDBProxy.isReady()) {
                StringBuilder appIdStr = new StringBuilder();
                if (ids != null) {
                    for (Iterator iterator = ids.iterator(); iterator.hasNext(); ) {
                        String cur = (String) iterator.next();
                        appIdStr.append("'").append(escapeSql(cur)).append("'");
                        if (iterator.hasNext()) {
                            appIdStr.append(",");
                        }
                    }
                }
                // Unlike clearExpiredExcept there is no age condition: every row whose appId is
                // not listed is deleted.
                triverDBProxy.execSQL("DELETE FROM cached_app_info2 WHERE " +
                        "appId NOT IN (" + appIdStr.toString() + ")");
            }
        } catch (Exception e) {
            RVLogger.e(TAG, "clearUnusedExcept error", e);
        }
    }

    /**
     * Saving never adds a new cache entry, because the cache is refreshed only for an appId that
     * is already cached; the table write always follows.
     */
    private void upsertAppInfo(AppInfoDao appInfoDao) {
        AppInfoDao cache = appInfoCache.get(appInfoDao.appId);
        if (cache != null) {
            appInfoCache.put(appInfoDao.appId, appInfoDao);
        }
        RVProxy.get(TriverDBProxy.class).insertOrUpdate(appInfoDao);
    }

}
