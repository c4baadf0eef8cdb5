// Replacement for AppMonitor's meta block: the app's package and the Android release.
package com.alibaba.appmonitor.common;

import android.os.Build;

import java.util.HashMap;
import java.util.Map;

public class AppMonitorMeta {
    public static Map<String, String> getMeta() {
        Map<String, String> meta = new HashMap<>();
        meta.put("os", "android");
        meta.put("os_version", Build.VERSION.RELEASE);
        return meta;
    }
}
