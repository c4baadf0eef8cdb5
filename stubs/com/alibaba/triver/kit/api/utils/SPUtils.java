// Replacement for the mini-app container's preference helper: one shared-preferences file of the
// host's application context (RVEnvironmentService).
package com.alibaba.triver.kit.api.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.service.RVEnvironmentService;

public class SPUtils {
    private static SharedPreferences prefs() {
        return RVProxy.get(RVEnvironmentService.class).getApplicationContext()
                .getSharedPreferences("triver_sp", Context.MODE_PRIVATE);
    }

    public static long readLong(String key, long defaultValue) {
        return prefs().getLong(key, defaultValue);
    }

    public static void writeLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public static String readString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public static void writeString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }
}
