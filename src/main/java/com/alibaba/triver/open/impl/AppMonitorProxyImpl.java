/*
 * Implements the app-monitor proxy by turning alarm and stat calls into custom hits on the UT
 * analytics default tracker under the Page_TRVMonitor page. Every send first asks the registered
 * IMonitorProxy whether the module and monitor point hit sampling, so unsampled calls send
 * nothing. The launch and JS API commit methods build a shared dimension object from a
 * TriverLaunchPointer plus data from the current page's app model, then route through trackStat,
 * which flattens dimensions and values into one string map. Failures are caught and only logged,
 * so callers never see an exception.
 */
package com.alibaba.triver.open.impl;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.ariver.app.api.App;
import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.ariver.resource.api.models.AppModel;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.triver.extensions.AppLifecycleExtension;
import com.alibaba.triver.kit.api.appmonitor.TriverLaunchPointer;
import com.alibaba.triver.kit.api.proxy.ITriverAppMonitorProxy;
import com.alibaba.triver.open.proxy.IMonitorProxy;
import com.alibaba.triver.utils.CommonUtils;
import com.ut.mini.UTAnalytics;
import com.ut.mini.internal.UTOriginalCustomHitBuilder;

import java.util.HashMap;
import java.util.Map;

/**
 * Stateless apart from the log tag; each method looks up its collaborators through RVProxy on
 * every call.
 */
public class AppMonitorProxyImpl implements ITriverAppMonitorProxy {
    private static final String logTag = "AppMonitorProxyImpl";

    @Override
    public void trackAlarm(boolean succeed, String module, String monitorPoint, String errorCode, String errorMsg, String appState) {
        try {
            IMonitorProxy monitorProxy = RVProxy.get(IMonitorProxy.class);
            // Sampling is checked before any map is built, so an unsampled alarm costs only this
            // lookup; hitSampling gets null as its last argument here and in trackStat.
            if (monitorProxy.hitSampling("Page_TRVMonitor", module, monitorPoint, null)) {
                Map<String, String> arg = new HashMap<>();
                // Every field is sent as a string entry; a null errorCode, errorMsg or appState is
                // stored as a null map value.
                arg.put("success", String.valueOf(succeed));
                arg.put("errorCode", errorCode);
                arg.put("errorMsg", errorMsg);
                arg.put("arg", appState);
                UTOriginalCustomHitBuilder customHitBuilder = new UTOriginalCustomHitBuilder("Page_TRVMonitor", 19999, module, monitorPoint, null, arg);
                UTAnalytics.getInstance().getDefaultTracker().send(customHitBuilder.build());
                // The verbose log line is written only in debug builds, and only after the hit has
                // been sent.
                if (CommonUtils.isApkDebug()) {
                    RVLogger.d("TRMonitor",
                            "AppMonitor.trackAlarm ----module:" + module + ", monitorPoint:" + monitorPoint + ", errorCode:" + errorCode + ",errorMsg:" + errorMsg + ",args:" + appState);
                }
            }
        } catch (Throwable e) {
            // Any Throwable from the proxy lookup, sampling or sending is logged and swallowed, so
            // monitoring errors do not reach the caller.
            RVLogger.e(logTag, e);
        }
    }

    @Override
    public void trackStat(String module, String monitorPoint, JSONObject dim, JSONObject value) {
        try {
            IMonitorProxy monitorProxy = RVProxy.get(IMonitorProxy.class);
            if (monitorProxy.hitSampling("Page_TRVMonitor", module, monitorPoint, null)) {
                // Nothing is sent unless dim has at least one key and value is non-null; an empty
                // value object is allowed and then only dimensions go out.
                if (dim != null && dim.size() >= 1 && value != null) {
                    Map<String, String> arg = new HashMap<>();
                    if (dim != null) {
                        for (String k : dim.keySet()) {
                            // Each entry is turned into text with String.valueOf, so a null entry
                            // becomes "null" and a number such as 0.0 becomes "0.0".
                            arg.put(k, String.valueOf(dim.get(k)));
                        }
                    }

                    if (value != null) {
                        // Value keys are written after dimension keys and overwrite them on a
                        // clash; commitTriverJSAPI puts status in both, so the value side's copy
                        // is the one sent.
                        for (String v : value.keySet()) {
                            arg.put(v, String.valueOf(value.get(v)));
                        }
                    }

                    UTOriginalCustomHitBuilder customHitBuilder = new UTOriginalCustomHitBuilder("Page_TRVMonitor", 19999, module, monitorPoint, null, arg);
                    UTAnalytics.getInstance().getDefaultTracker().send(customHitBuilder.build());
                }
            }
        } catch (Throwable e) {
            // Unlike trackAlarm, failures here are logged as a warning carrying the full stack
            // trace.
            RVLogger.w(Log.getStackTraceString(e));
        }
    }

    @Override
    public void trackCounter(String module, String monitorPoint, int count, String appState) {

    }

    @Override
    public void commitTriverLaunch(TriverLaunchPointer launchPointer) {
        try {
            // buildCommonParams always returns a dim with many keys, so trackStat's size check
            // passes and sending depends only on sampling.
            JSONObject dim = buildCommonParams(launchPointer);
            dim.put("stage", launchPointer.stage);
            JSONObject value = new JSONObject();
            value.put("status",  launchPointer.status);
            this.trackStat("Triver", "Launch", dim, value);
        } catch (Throwable e) {
            RVLogger.w(logTag, e.getMessage());
        }
    }

    @Override
    public void commitTriverJSAPI(TriverLaunchPointer launchPointer, String apiName, Double error,
                                  String errorMessage) {
        try {
            JSONObject dim = buildCommonParams(launchPointer);
            dim.put("apiName", apiName);
            // The JS API record carries status, error and errorMessage as dimensions next to the
            // common launch fields.
            dim.put("status",  launchPointer.status);
            dim.put("error", error);
            dim.put("errorMessage", errorMessage);

            JSONObject value = new JSONObject();
            value.put("status",  launchPointer.status);
            this.trackStat("Triver", "API", dim, value);
        } catch (Throwable e) {
            RVLogger.w(logTag, e.getMessage());
        }
    }

    /**
     * Builds the dimension set shared by launch and API records: pointer fields first, then fixed
     * defaults, then overrides read from the app model of the current page when one is available.
     */
    private JSONObject buildCommonParams(TriverLaunchPointer launchPointer) {
        JSONObject dim = new JSONObject();
        dim.put("miniAppId",  launchPointer.appId);
        dim.put("miniAppPage",  launchPointer.page);
        dim.put("errorCode",  launchPointer.errorCode);
        dim.put("errorMsg",  launchPointer.errorMsg);
        dim.put("isFirstPage",  launchPointer.isFirstPage);
        // These three start empty so the keys are always present; bizType and subBizType are
        // replaced only when the app model's extend infos hold integers, and miniSdkVersion stays
        // empty.
        dim.put("bizType", "");
        dim.put("subBizType", "");
        dim.put("miniSdkVersion", "");
        // monitorTime and currentStage come from the pointer's extra map when the key is present,
        // otherwise they default to 0.0 and an empty string.
        if (launchPointer.extra != null && launchPointer.extra.containsKey("monitorTime")) {
            dim.put("monitorTime", launchPointer.extra.get("monitorTime"));
        } else {
            dim.put("monitorTime", 0.0d);
        }

        if (launchPointer.extra != null && launchPointer.extra.containsKey("currentStage")) {
            dim.put("currentStage", launchPointer.extra.get("currentStage"));
        } else {
            dim.put("currentStage", "");
        }
        String deployVersion = launchPointer.version;
        String developVersion = launchPointer.developerVersion;
        String templateId = launchPointer.templateId;
        // The fallback values come from whichever page AppLifecycleExtension reports as current at
        // call time; nothing here checks it against launchPointer.appId.
        Page page = AppLifecycleExtension.getCurrentPage();
        if (page != null) {
                App app = page.getApp();
                if (app != null && app.getSceneParams() != null) {
                    final AppModel appModel = (AppModel) app.getSceneParams().get("appInfo");
                    if (appModel != null) {
                        if (appModel.getExtendInfos() != null) {
                            if (appModel.getExtendInfos().getInteger("bizType") != null) {
                                // Integers are stored as decimal text, e.g. a bizType of 2 becomes
                                // "2".
                                dim.put("bizType", appModel.getExtendInfos().getInteger("bizType").toString());
                            }
                            if (appModel.getExtendInfos().getInteger("subBizType") != null) {
                                dim.put("subBizType", appModel.getExtendInfos().getInteger("subBizType").toString());
                            }
                        }
                        // Pointer values win; each app-model fallback applies only when the
                        // pointer's value is null or empty, e.g. a pointer version of "" is
                        // replaced by the model's app version.
                        if (TextUtils.isEmpty(deployVersion)) {
                            deployVersion = appModel.getAppVersion();
                        }
                        if (TextUtils.isEmpty(developVersion) && appModel.getAppInfoModel() != null) {
                            developVersion = appModel.getAppInfoModel().getDeveloperVersion();
                        }
                        if (TextUtils.isEmpty(templateId) && appModel.getAppInfoModel() != null && appModel.getAppInfoModel().getTemplateConfig() != null) {
                            templateId = appModel.getAppInfoModel().getTemplateConfig().getTemplateId();
                        }
                    }
                }
        }
        // These three keys are always added, even when both the pointer and the app model leave
        // them null.
        dim.put("deployVersion", deployVersion);
        dim.put("developVersion", developVersion);
        dim.put("templateId", templateId);
        return dim;
    }
}
