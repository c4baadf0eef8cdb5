/*
 * Looks up files in the main resource package of the app that issued an API call, resolving each
 * path as a URL with host auto-completion. hasResource first rejects empty or blacklisted paths
 * and reports only whether the resource exists. getResourceBytes does the same lookup without
 * those path checks and returns the resource's bytes. The blacklist is read from the
 * "ta_fs_tar_bl" config value as a JSON array, with "api_permission" as its only default entry.
 */
package com.alibaba.ariver.commonability.file.fs.pkg;

import android.text.TextUtils;

import com.alibaba.ariver.engine.api.bridge.model.ApiContext;
import com.alibaba.ariver.engine.api.resources.Resource;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.service.RVConfigService;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.ariver.resource.api.ResourceContext;
import com.alibaba.ariver.resource.api.content.ResourcePackage;
import com.alibaba.ariver.resource.api.content.ResourceQuery;
import com.alibaba.ariver.resource.runtime.ResourceContextManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

public final class TinyAppPkgUtils {
    private static final String TAG = "TinyAppPkgUtils";

    public static boolean hasResource(ApiContext apiContext, String path) {
        if (TextUtils.isEmpty(path) || isBlacklisted(path)) {
            return false;
        }
        if (apiContext == null) {
            return false;
        }
        boolean result = false;
        // The resource context is found by app id; a missing context, main package or resource
        // each leave the result false.
        ResourceContext resourceContext = ResourceContextManager.getInstance().get(apiContext.getAppId());
        if (resourceContext != null) {
            ResourcePackage mainPacakge = resourceContext.getMainPackage();
            if (mainPacakge != null) {
                Resource resourceRec = mainPacakge.get(
                        ResourceQuery.asUrl(path).setNeedAutoCompleteHost());
                if (resourceRec != null) {
                    result = true;
                }
            }
        }
        return result;
    }

    public static byte[] getResourceBytes(ApiContext apiContext, String path) {
        if (apiContext == null) {
            return null;
        }
        byte[] content = null;
        ResourceContext resourceContext = ResourceContextManager.getInstance().get(apiContext.getAppId());
        if (resourceContext != null) {
            ResourcePackage mainPacakge = resourceContext.getMainPackage();
            if (mainPacakge != null) {
                // Any missing link in the context, package and resource chain returns null;
                // otherwise the found resource's own bytes are returned.
                Resource resourceRec = mainPacakge.get(
                        ResourceQuery.asUrl(path).setNeedAutoCompleteHost());
                if (resourceRec != null) {
                    content = resourceRec.getBytes();
                }
            }
        }
        return content;
    }

    private static boolean isBlacklisted(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        boolean isBlacklist = false;
        // This default list stays in use when the config service is absent, the value is empty, or
        // parsing throws, in which case the error is only logged.
        JSONArray defaultBlacklist = new JSONArray();
        defaultBlacklist.add("api_permission");
        try {
            RVConfigService configService = RVProxy.get(RVConfigService.class);
            if (configService != null) {
                String configValue = configService.getConfigWithProcessCache(
                        "ta_fs_tar_bl", null);
                if (!TextUtils.isEmpty(configValue)) {
                    defaultBlacklist = JSON.parseArray(configValue);
                }
            }
        } catch (Exception ex) {
            RVLogger.e(TAG, ex);
        }
        // A "*" entry blocks every path. Otherwise one leading slash is dropped, so
        // "/api_permission" matches "api_permission". Matching is exact, so "api_permission/x" is
        // not blocked.
        if (defaultBlacklist.contains("*")) {
            isBlacklist = true;
        } else {
            String newPath = path;
            if (path.startsWith("/")) {
                newPath = path.substring(1);
            }
            isBlacklist = defaultBlacklist.contains(newPath);
        }
        return isBlacklist;
    }
}
