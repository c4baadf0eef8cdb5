// Replacement for the Aliyun player's JSON getters: read the first of the given keys present,
// with 0 or null when none is.
package com.aliyun.vodplayer.utils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each getter uses the first listed key that is present and not JSON null, so a key holding null
 * gives way to the next; when no key matches, it returns 0 or null.
 */
public class JsonUtils {

    private static String firstKey(JSONObject json, String... keys) {
        if (json == null) {
            return null;
        }
        for (String key : keys) {
            if (json.has(key) && !json.isNull(key)) {
                return key;
            }
        }
        return null;
    }

    public static String getString(JSONObject json, String... keys) {
        String key = firstKey(json, keys);
        return key == null ? null : json.optString(key);
    }

    public static int getInt(JSONObject json, String... keys) {
        String key = firstKey(json, keys);
        return key == null ? 0 : json.optInt(key);
    }

    public static long getLong(JSONObject json, String... keys) {
        String key = firstKey(json, keys);
        return key == null ? 0L : json.optLong(key);
    }

    public static double getDouble(JSONObject json, String... keys) {
        String key = firstKey(json, keys);
        return key == null ? 0d : json.optDouble(key, 0d);
    }

    public static JSONObject getJSONObject(JSONObject json, String... keys) {
        String key = firstKey(json, keys);
        return key == null ? null : json.optJSONObject(key);
    }

    public static JSONObject getJSONObject(JSONArray array, int index) {
        return array == null ? null : array.optJSONObject(index);
    }

    public static JSONArray getJSONArray(JSONObject json, String... keys) {
        String key = firstKey(json, keys);
        return key == null ? null : json.optJSONArray(key);
    }
}
