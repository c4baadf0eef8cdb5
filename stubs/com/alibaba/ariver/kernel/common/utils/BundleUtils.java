// Replacement for the mini-app kernel's null-safe Bundle getters.
package com.alibaba.ariver.kernel.common.utils;

import android.os.Bundle;
import android.os.Parcelable;

public class BundleUtils {
    public static String getString(Bundle bundle, String key) {
        return getString(bundle, key, null);
    }

    public static String getString(Bundle bundle, String key, String defaultValue) {
        if (bundle == null || key == null) {
            return defaultValue;
        }
        String value = bundle.getString(key);
        return value == null ? defaultValue : value;
    }

    public static <T extends Parcelable> T getParcelable(Bundle bundle, String key) {
        return bundle == null || key == null ? null : bundle.<T>getParcelable(key);
    }
}
