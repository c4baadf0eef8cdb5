package com.lorridor.common.utils;

/**
 * The older name of {@link PrefsUtils}: writes to the same preferences file.
 */
public class SpUtils extends PrefsUtils {

    public static void putString(String key, String value) {
        PrefsUtils.putString(key, value);
    }
}
