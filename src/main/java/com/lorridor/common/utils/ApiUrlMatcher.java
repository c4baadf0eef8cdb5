/*
 * Decides whether a URL belongs to the cached or the intercepted API set by plain substring
 * matching. Patterns come from the lists in ApiCacheManager's downloaded config; when that list is
 * null or empty, string arrays bundled in the app resources are used instead. Both methods follow
 * the same steps on different lists.
 */
package com.lorridor.common.utils;

import android.text.TextUtils;

import com.lorridor.common.BaseApplication;
import com.lorridor.common.R;

import java.util.Arrays;
import java.util.List;

/**
 * URL 匹配工具类
 */

public class ApiUrlMatcher {
    private static final String TAG = "ApiCacheManager";

    public static boolean isCacheUrl(String url){
        if (TextUtils.isEmpty(url))return false;
        // URLs whose UrlUtils type is 0 never match, whatever the lists hold.
        if (UrlUtils.getUrlType(url)==0)return false;
        List<String> arrayList = ApiCacheManager.getInstance().getCacheList();
        // A non-empty config list fully replaces the resource list; for example, the pattern
        // "user/info" matches "…/api/user/info?id=1" because contains is used rather than
        // equality.
        if (arrayList!=null&&arrayList.size()>0){
            for (String par : arrayList) {
                if (url.contains(par)) {
                    return true;
                }
            }
        }else{
            arrayList = Arrays.asList(BaseApplication.app.getResources().getStringArray(R.array.cache_api));
            for (String par : arrayList) {
                if (url.contains(par)) {
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * Same flow as isCacheUrl, using the interceptor lists.
     */
    public static boolean isInterceptorUrl(String url){
        if (TextUtils.isEmpty(url))return false;
        if (UrlUtils.getUrlType(url)==0)return false;
        List<String> arrayList = ApiCacheManager.getInstance().getInterceptorList();
        if (arrayList!=null&&arrayList.size()>0){
            for (String par : arrayList) {
                if (url.contains(par)) {
                    return true;
                }
            }
        }else{
            arrayList = Arrays.asList(BaseApplication.app
                    .getResources().getStringArray(R.array.interceptor_api));
            for (String par : arrayList) {
                if (url.contains(par)) {
                    return true;
                }
            }
        }

        return false;
    }
}
