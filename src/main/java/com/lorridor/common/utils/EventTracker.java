/*
 * Assembles analytics parameters for named app events into a fresh insertion-ordered string map on
 * each call, with no state shared between methods. Callers pass raw values such as URLs, error
 * codes, banner data or name-value pairs, and each method files them under fixed keys. logEvent
 * also prints its map to the error log, passes an empty result to logEmptyEvent, and adds a JSON
 * copy of the parameters under one extra key when there are several.
 */
package com.lorridor.common.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonObject;
import com.lorridor.common.CommonModule;
import com.lorridor.common.bean.NameValuePair;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * description：事件追踪
 */
public class EventTracker {

    public static void reportNetworkError(Context context, String errorType, String url) {
        Map<String, String> map = new LinkedHashMap<>();
        JsonObject object = new JsonObject();
        // The URL, the network type and the optional error type are packed into one JSON object,
        // and its text becomes the only value stored under network_resp_code; a null or empty
        // errorType leaves that property out of the JSON.
        object.addProperty("network_load_failed_url", url);
        object.addProperty("network_type", NetworkUtils.getNetworkTypeName());
        if (!TextUtils.isEmpty(errorType)) {
            object.addProperty("network_resp_code", errorType);
        }
        map.put("network_resp_code", object.toString());
    }

    public static void collectAppIds(Context context, String pageName) {
        Map<String, String> map = new LinkedHashMap<>();
        String pid = "";
        String appid = "";
        // Without an active response both ids stay empty strings; otherwise the app id is turned
        // into text by string concatenation.
        if(CommonModule.getInstance().getActiveResp() != null){
            appid = CommonModule.getInstance().getActiveResp().getAppId() + "";
            pid = CommonModule.getInstance().getActiveResp().getPid();
        }
        map.put("pid", pid);
        map.put("appid", appid);
    }

    public static void putSingleParam(Context context, String eventId, String key, String value) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put(key, value);
    }

    public static void logEvent(Context context, String key, NameValuePair... paramArr) {
        Map<String, String> map = new LinkedHashMap<>();
        // A null or empty varargs array leaves the map empty and routes to logEmptyEvent; a
        // repeated name overwrites the earlier value but keeps its first position.
        if (paramArr != null && paramArr.length > 0) {
            for (NameValuePair param : paramArr) {
                map.put(param.getName(), param.getValue());
            }
        }
        Log.e("UMENG", "eventid=" + key + " param=" + map);
        if (map.isEmpty()) {
            logEmptyEvent(context, key);
        } else {
            // The map is serialized only when it holds two or more parameters, and this happens
            // before the package key is added, so the JSON never contains itself; a=1 and b=2, for
            // example, add package holding the JSON text of those two pairs.
            if (map != null && map.size() > 1) {
                map.put("package", GsonHelper.getInstance().getGson().toJson(map));
            }
        }
    }

    public static void logEmptyEvent(Context context, String key) {
    }


    /**
     * 点击Banner
     * banner_id      banner id
     * banner_link    banner 链接
     */
    public static void reportBannerClick(Context context, String bannerId, String bannerUrl) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("banner_id", bannerId);
        map.put("banner_link", bannerUrl);

    }

    public static void reportApiError(Context context, String url, int errorCode, boolean isRequest) {
        Map<String, String> map = new LinkedHashMap<>();
        // When isRequest is true the code goes under network_resp_code, and when false under
        // api_error_code; the URL is added in both cases.
        if (!isRequest) {
            map.put("api_error_code", errorCode + "");
        } else {
            map.put("network_resp_code", errorCode + "");
        }
        map.put("network_load_failed_url", url);

    }

    public static void reportPairs(Context context, String pairId, List<NameValuePair> pairs) {
        Map<String, String> map = new LinkedHashMap<>();
        // A null list throws NullPointerException, and repeated names keep the last value.
        for (NameValuePair pair : pairs) {
            map.put(pair.getName(), pair.getValue());
        }
    }

    public static void reportZiyingFailure(Context context, String scId, String channel, String msg) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("channel", channel);
        map.put("ziying_failed_msg", msg);
    }
}
