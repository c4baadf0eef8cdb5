// Replacement for the Baichuan SDK's protocol utilities: URL checks, query rebuilding and taoke
// params are plain logic; convertUrl needs the mtop gateway, which can't be had, so it reports an error.
package com.alibaba.alibcprotocol.utils;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.alibcprotocol.base.AlibcURLCheck;
import com.alibaba.alibcprotocol.param.AlibcShowParams;
import com.alibaba.alibcprotocol.param.AlibcTaokeParams;
import com.alibaba.alibcprotocol.route.config.AlibcConfigService;
import com.alibaba.alibcprotocol.route.model.BizPatternDO;
import com.alibaba.alibcprotocol.route.model.ConfigDO;
import com.alibaba.baichuan.trade.common.mtop.NetworkRequestListener;
import com.alibaba.baichuan.trade.common.mtop.NetworkResponse;

import java.net.URLEncoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AlibcProtocolUtils {
    private static final List<BizPatternDO> DEFAULT_BIZ_PATTERNS = Arrays.asList(
            new BizPatternDO("detail", "^(http|https)://(item|h5\\.m|detail|detail\\.m)\\.(taobao|tmall)\\.com/.*"),
            new BizPatternDO("shop", "^(http|https)://(shop[0-9]*|shop\\.m)\\.(taobao|tmall)\\.com/.*"));

    public static boolean urlCheck(String[] patterns, String url) {
        return patterns != null && AlibcURLCheck.regular.check(patterns, url);
    }

    /** Mini-app URLs carry the app id of the mini-app container. */
    public static boolean verifyMiniappUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        return uri.isHierarchical() && !TextUtils.isEmpty(uri.getQueryParameter("_ariver_appid"));
    }

    /** The biz code of the first configured (else built-in) pattern the URL matches, or null. */
    public static String getBizType(String url) {
        ConfigDO config = AlibcConfigService.getInstance().getConfig();
        List<BizPatternDO> patterns = config != null && config.getBizPattern() != null
                ? config.getBizPattern() : DEFAULT_BIZ_PATTERNS;
        for (BizPatternDO pattern : patterns) {
            if (urlCheck(pattern.getPattern(), url)) {
                return pattern.getBizCode();
            }
        }
        return null;
    }

    /**
     * Sets each param on the URL's query (replacing a param of the same name), drops the keys in
     * removeKeys, and URL-encodes the values when encode is set.
     */
    public static String reAssembleUrl(String url, Map<String, String> params, boolean encode,
                                       Set<String> removeKeys) throws Exception {
        Uri uri = Uri.parse(url);
        if (TextUtils.isEmpty(uri.getScheme()) || !uri.isHierarchical()) {
            throw new IllegalArgumentException("invalid url: " + url);
        }
        Map<String, String> query = new LinkedHashMap<>();
        for (String name : uri.getQueryParameterNames()) {
            query.put(name, uri.getQueryParameter(name));
        }
        if (params != null) {
            query.putAll(params);
        }
        if (removeKeys != null) {
            query.keySet().removeAll(removeKeys);
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : query.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            String value = entry.getValue() == null ? "" : entry.getValue();
            sb.append(entry.getKey()).append('=').append(encode ? URLEncoder.encode(value, "UTF-8") : value);
        }
        String base = url;
        int cut = base.indexOf('#');
        String fragment = cut >= 0 ? base.substring(cut) : "";
        if (cut >= 0) {
            base = base.substring(0, cut);
        }
        int q = base.indexOf('?');
        if (q >= 0) {
            base = base.substring(0, q);
        }
        return sb.length() > 0 ? base + "?" + sb + fragment : base + fragment;
    }

    public static void addTaokeParams(Map<String, String> map, AlibcTaokeParams taokeParams) {
        buildTaokeParams(taokeParams, map);
    }

    public static void buildTaokeParams(AlibcTaokeParams taokeParams, Map<String, String> map) {
        if (taokeParams == null || map == null) {
            return;
        }
        putIfNotEmpty(map, "pid", taokeParams.pid);
        putIfNotEmpty(map, "relationId", taokeParams.relationId);
        putIfNotEmpty(map, "materialSourceUrl", taokeParams.materialSourceUrl);
    }

    /** The app-link map that AlibcAppLink.openUrl reads, from the show params, biz type and extras. */
    public static Map<String, Object> obj2Map(AlibcShowParams showParams, AlibcTaokeParams taokeParams,
                                              String bizType, boolean isMiniapp, Bundle extras) {
        Map<String, Object> map = new HashMap<>(16);
        if (showParams != null) {
            map.put("backUrl", showParams.getBackUrl());
            map.put("degradeH5Url", showParams.getDegradeUrl());
            map.put("degradeType", String.valueOf(showParams.getDegradeType()));
        }
        map.put("module", bizType);
        map.put("isMiniapp", isMiniapp);
        if (taokeParams != null) {
            map.put("pid", taokeParams.pid);
        }
        if (extras != null) {
            for (String key : extras.keySet()) {
                map.put(key, extras.get(key));
            }
        }
        return map;
    }

    /** Stand-in: turning a mini-app URL into H5 needs the mtop gateway, which can't be had. */
    public static void convertUrl(String url, NetworkRequestListener listener) {
        NetworkResponse response = new NetworkResponse();
        response.errorCode = "NETWORK_UNAVAILABLE";
        response.errorMsg = "convert service unavailable";
        listener.onError(0, response);
    }

    private static void putIfNotEmpty(Map<String, String> map, String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            map.put(key, value);
        }
    }
}
