// Replacement for the Baichuan SDK's common settings (plain values, set only by AlibcTradeCommon.init).
package com.alibaba.baichuan.trade.common;

import android.content.Context;

public class AlibcBaseTradeCommon {
    public static String sdkVersion = "5.0.0";
    public static String ttid;
    public static Context context;
    protected static String appKey;
    protected static boolean debug;

    public static String getAppKey() {
        return appKey;
    }

    public static boolean isDebug() {
        return debug;
    }
}
