/*
 * Holds the persisted acceleration settings: two cache windows in milliseconds and a list of
 * important apps. Each important app has its own timestamp, load strategy and expired flag, and is
 * looked up by appId.
 */
package com.alibaba.triver.center;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * @描述 提速配置
 */
public class AcceleratorConfig implements Serializable {
    /**
     * The default is 24 hours in milliseconds (86,400 s × 1000 = 86,400,000 ms); maxAsyncTime
     * below defaults to one hour.
     */
    public long maxSyncTime = AppInfoCenterInternal.DEFAULT_MAX_SYNC_SECONDS*1000L ;
    public long maxAsyncTime = 3600000L ;

    public List<ConfigItem> important;

    public static class ConfigItem implements Serializable {
        public String appId ;
        public long timeStamp ;
        public String strategy ;
        public boolean expired = true ;  //默认需要更新(设置数据后为false,后续设置有变更为ture) ;
    }

    /**
     * Returns the first non-null item whose appId equals the argument. Returns null for an empty
     * appId, an absent list or no match.
     */
    public ConfigItem getImportantConfig(String appId) {
        if (TextUtils.isEmpty(appId)) {
            return null ;
        }
        if (important != null) {
            for (ConfigItem item : important) {
                if (item != null) {
                    if (appId.equals(item.appId)) {
                        return item ;
                    }
                }
            }
        }
        return null ;
    }

    public long getMaxSyncTime() {
        return maxSyncTime ;
    }

    public long getMaxAsyncTime() {
        return maxAsyncTime ;
    }
}
