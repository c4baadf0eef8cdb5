/*
 * Keeps plugin info and plugin-to-app subscriptions in memory and in the cached_plugin_info and
 * cached_plugin_subscription tables, reached through TriverDBProxy. Plugin lookups check a
 * 10-entry LruCache keyed by pluginId, then the table, where one plugin may have several version
 * rows; the highest version is picked and cached. Subscriptions live in a static map from pluginId
 * to app id sets, filled by subscribe calls and by table reads in isSubscribed. Table work runs
 * only when the proxy is ready. The plugin info methods log their exceptions, while isSubscribed
 * and subscribe let them propagate.
 */
package com.alibaba.triver.center.storage;

import android.support.annotation.WorkerThread;
import android.text.TextUtils;
import android.util.LruCache;

import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.ariver.resource.api.RVResourceUtils;
import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PluginInfoCenter {
    private static final String TAG = "AriverTriver:PluginInfoCenter";
    /**
     * Holds one PluginInfoDao per pluginId whatever its version, up to 10 entries.
     */
    private static LruCache<String, PluginInfoDao> pluginInfoCache = new LruCache<>(10);
    /**
     * Entries are only added or merged; clearAllPluginInfos is the only method that empties the
     * map.
     */
    private static Map<String, Set<String>> subscriptions = new HashMap<>(); //pluginId, <appIds>
    private static PluginInfoCenter instance;

    private PluginInfoCenter() {
    }

    /**
     * The single instance is created lazily on the first call.
     */
    public static PluginInfoCenter getInstance() {
        if (instance == null) {
            instance = new PluginInfoCenter();
        }
        return instance;
    }

    /**
     * Doubles single quotes so a value can be embedded in an SQL string literal.
     */
    private static String escapeSql(String value) {
        // A null value stays null, and concatenation writes it into the query as the text null.
        return value == null ? null : value.replace("'", "''");
    }

    @WorkerThread
    public PluginInfoDao getPluginInfo(String pluginId, String version) {
        try {
            // A null, empty or * version asks for any version.
            boolean hasVersion = !TextUtils.isEmpty(version) && !"*".equals(version);
            PluginInfoDao pluginInfo = pluginInfoCache.get(pluginId);
            if (pluginInfo != null && (!hasVersion || version.equals(pluginInfo.version))) {
                RVLogger.d(TAG, pluginId + " hit RAMCache");
                return pluginInfo;
            }

            TriverDBProxy triverDBProxy = RVProxy.get(TriverDBProxy.class);
            if (triverDBProxy.isReady()) {
                // Rows come newest id first, so when a version is given the rows all share it and
                // the newest inserted one is taken.
                List<PluginInfoDao> daoList = triverDBProxy.queryPluginSQL(
                        hasVersion ? "SELECT * FROM cached_plugin_info WHERE pluginId='" + escapeSql(pluginId) + "' AND version='" + escapeSql(version) + "' ORDER BY id DESC" :
                                "SELECT * FROM cached_plugin_info WHERE pluginId='" + escapeSql(pluginId) + "' ORDER BY id DESC"
                );
                if (daoList != null) {
                    // A single row is taken directly. Otherwise the loop replaces its pick only
                    // when compareVersion ranks the row above it, so on equal versions the first,
                    // newest-id row stays, and an empty list leaves null.
                    if (daoList.size() == 1) {
                        pluginInfo = daoList.get(0);
                    } else {
                        pluginInfo = null;
                        for (PluginInfoDao temp : daoList) {
                            if (pluginInfo != null) {
                                if (RVResourceUtils.compareVersion(temp.version, pluginInfo.version) > 0) {
                                    pluginInfo = temp;
                                }
                            } else {
                                pluginInfo = temp;
                            }
                        }
                    }
                }

                if (pluginInfo != null) {
                    // Cached even when the version does not match, so the next any-version call
                    // returns it from memory.
                    pluginInfoCache.put(pluginId, pluginInfo);
                    // maybe cached version is different
                    if (hasVersion && !version.equals(pluginInfo.version)) {
                        RVLogger.d(TAG, pluginId + " don't hit DBCache, version is different!");
                        return null;
                    }
                    RVLogger.d(TAG, pluginId + " hit DBCache");
                    return pluginInfo;
                }
            }
        } catch (Exception e) {
            RVLogger.e(TAG, "selectInfoById error", e);
        }
        return null;
    }

    @WorkerThread
    public void deletePluginInfo(String id, String version) {
        // The cache entry for the plugin is removed whatever its version, while the table loses
        // only the row with the matching version.
        pluginInfoCache.remove(id);
        try {
            TriverDBProxy triverDBProxy = RVProxy.get(TriverDBProxy.class);
            if (triverDBProxy.isReady()) {
                triverDBProxy.execSQL("DELETE FROM cached_plugin_info WHERE pluginId='" + escapeSql(id) + "' AND version='" + escapeSql(version) + "'");
            }
        } catch (Exception e) {
            RVLogger.e(TAG, "deleteByIdAndVersion error", e);
        }
    }

    @WorkerThread
    public void deletePluginInfos(String id) {
        // Removes every version row of the plugin along with its cache entry.
        pluginInfoCache.remove(id);
        try {
            TriverDBProxy triverDBProxy = RVProxy.get(TriverDBProxy.class);
            if (triverDBProxy.isReady()) {
                triverDBProxy.execSQL("DELETE FROM cached_plugin_info WHERE pluginId='" + escapeSql(id) + "'");
            }
        } catch (Exception e) {
            RVLogger.e(TAG, "deleteById error", e);
        }
    }

    @WorkerThread
    public void clearAllPluginInfos() {
        // Memory state is cleared even when the table is not ready.
        if (pluginInfoCache != null) {
            pluginInfoCache.evictAll();
        }
        if (subscriptions != null) {
            subscriptions.clear();
        }
        try {
            TriverDBProxy triverDBProxy = RVProxy.get(TriverDBProxy.class);
            if (triverDBProxy.isReady()) {
                triverDBProxy.execSQL("DELETE FROM cached_plugin_info");
                triverDBProxy.execSQL("DELETE FROM cached_plugin_subscription");
            }
        } catch (Exception e) {
            RVLogger.e(TAG, "deleteById error", e);
        }
    }

    @WorkerThread
    public void savePluginInfo(PluginInfoDao pluginInfoDao) {
        try {
            TriverDBProxy triverDBProxy = RVProxy.get(TriverDBProxy.class);
            if (triverDBProxy.isReady()) {
                // The size check needs a non-null list; a null result throws, and the catch below
                // logs it, so nothing is saved.
                List<PluginInfoDao> daoList = triverDBProxy.queryPluginSQL(
                        "SELECT * FROM cached_plugin_info WHERE pluginId='" + escapeSql(pluginInfoDao.pluginId) + "'");
                if (daoList.size() >= 3) {
                    // looks up the oldest cached version; the result is not used
                    PluginInfoDao oldest = null;
                    for (PluginInfoDao temp : daoList) {
                        if (oldest != null) {
                            if (RVResourceUtils.compareVersion(oldest.version, temp.version) > 0) {
                                oldest = temp;
                            }
                        } else {
                            oldest = temp;
                        }
                    }
                }
                // The new row is written however many versions are already stored.
                upsertPluginInfo(pluginInfoDao);
            }
        } catch (Exception e) {
            RVLogger.e(TAG, "insertOrUpdateInfo error", e);
        }
    }

    /**
     * clean plugins beyond timeMills except ids
     */
    @WorkerThread
    public void clearExpiredPluginsExcept(long timeMills, List<String> except) {
        try {
            TriverDBProxy triverDBProxy = RVProxy.get(TriverDBProxy.class);
            if (triverDBProxy.isReady()) {
                // Same quoting as in AppInfoCenter, e.g. [p1, p2] gives 'p1','p2'; a null or empty
                // list gives NOT IN ().
                StringBuilder appIdStr = new StringBuilder();
                if (except != null) {
                    for (Iterator iterator = except.iterator(); iterator.hasNext(); ) {
                        String cur = (String) iterator.next();
                        appIdStr.append("'").append(escapeSql(cur)).append("'");
                        if (iterator.hasNext()) {
                            appIdStr.append(",");
                        }
                    }
                }
                // One cutoff, now minus timeMills, applies to both tables. The except list
                // protects only plugin rows; subscription rows go by age alone, and the memory
                // cache and subscription map stay unchanged.
                long expireTime = System.currentTimeMillis() - timeMills;
                triverDBProxy.execSQL("DELETE FROM cached_plugin_info WHERE " +
                        "lastRequestTimeStamp < " + expireTime + " AND pluginId NOT IN (" + appIdStr.toString() + ")");
                triverDBProxy.execSQL("DELETE FROM cached_plugin_subscription WHERE lastRequestTimeStamp < " + expireTime);
            }
        } catch (Exception e) {
            RVLogger.e(TAG, "clearUnusedExcept error", e);
        }
    }

    private void upsertPluginInfo(PluginInfoDao pluginInfoDao) {
        if (pluginInfoCache.get(pluginInfoDao.pluginId) != null) {
            pluginInfoCache.put(pluginInfoDao.pluginId, pluginInfoDao);
        }

        // pluginInfo is serialized to JSON, escaped and quoted; null version, type and extra are
        // stored as empty strings, not NULL.
        String pluginInfo = "'" + escapeSql(JSON.toJSONString(pluginInfoDao.pluginInfo)) + "'";
        String version = pluginInfoDao.version == null ? "" : pluginInfoDao.version;
        String type = pluginInfoDao.type == null ? "" : pluginInfoDao.type;
        String extra = pluginInfoDao.extra == null ? "" : pluginInfoDao.extra;
        // No id is given, so under the autoincrement key this adds a row rather than replacing the
        // plugin's earlier ones, and getPluginInfo later chooses among them by version.
        String insertSQL = "REPLACE INTO cached_plugin_info(pluginId, lastUsedTimeStamp, lastRequestTimeStamp, version, pluginInfo, type, extra) " +
                "VALUES('" + escapeSql(pluginInfoDao.pluginId) + "', " + pluginInfoDao.lastUsedTimeStamp + ", " + pluginInfoDao.lastRequestTimeStamp
                + ", '" + escapeSql(version) + "', " + pluginInfo + ", '" + escapeSql(type) + "', '" + escapeSql(extra) + "')";
        RVProxy.get(TriverDBProxy.class).execSQL(insertSQL);
    }

    public boolean isSubscribed(String pluginId, String appId) {
        // A match in memory returns true without touching the table.
        Set<String> subcriptionList = subscriptions.get(pluginId);
        if (subcriptionList != null && subcriptionList.contains(appId)) {
            return true;
        }
        TriverDBProxy triverDBProxy = RVProxy.get(TriverDBProxy.class);
        // When the table is not ready the answer rests on memory alone, which is false at this
        // point.
        if (triverDBProxy.isReady()) {
            Set<String> subList = triverDBProxy.queryPluginSubscriptionSQL("SELECT * FROM cached_plugin_subscription " +
                    "WHERE pluginId='" + escapeSql(pluginId) + "'");
            // An empty result is not cached, so an unknown pluginId is queried again on each call.
            // A non-empty result is merged into the memory set.
            if (subList != null && !subList.isEmpty()) {
                if (subcriptionList != null) {
                    subcriptionList.addAll(subList);
                } else {
                    subscriptions.put(pluginId, subList);
                }
                if (subList.contains(appId)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Memory is updated first and whatever the table state, so isSubscribed sees the pair even if
     * it was never stored.
     */
    public void subscribe(String pluginId, String appId) {
        Set<String> subList = subscriptions.get(pluginId);
        if (subList == null) {
            subList = new HashSet<>();
        }
        subList.add(appId);
        subscriptions.put(pluginId, subList);

        if (RVProxy.get(TriverDBProxy.class).isReady()) {
            // The current time is stored so clearExpiredPluginsExcept can later remove the row by
            // age; extra is always an empty string.
            String insertSQL = "REPLACE INTO cached_plugin_subscription(pluginId, appId, lastRequestTimeStamp, extra) " +
                    "VALUES('" + escapeSql(pluginId) + "', '" + escapeSql(appId) + "'," + System.currentTimeMillis() + ",'')";
            RVProxy.get(TriverDBProxy.class).execSQL(insertSQL);
        }
    }

}
