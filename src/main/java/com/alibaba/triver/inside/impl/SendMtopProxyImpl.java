/*
 * Sends mtop API calls for mini-apps, synchronously or with a callback, and fills a
 * SendMtopResponse from the reply. Direct calls first try MtopPrefetchCache unless the params mark
 * the call as a prefetch. On a miss, buildMtopBusiness assembles an MtopBusiness with domains,
 * timeouts, headers, a user agent and an optional stored access token. Its replies feed the
 * counters, flow logs and alarm tracking, and successful bodies are written back to the same
 * cache. clearExpiredToken removes a stored token when a reply reports it expired, and the next
 * build then sends no token. The "inner" variants skip all of this and hand a plain RequestParams
 * to INetworkProxy.
 */
package com.alibaba.triver.inside.impl;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.app.api.monitor.RVMonitor;
import com.alibaba.ariver.jsapi.mtop.a_2;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.mtop.IMtopProxy;
import com.alibaba.ariver.kernel.common.mtop.SendMtopParams;
import com.alibaba.ariver.kernel.common.mtop.SendMtopResponse;
import com.alibaba.ariver.kernel.common.service.RVEnvironmentService;
import com.alibaba.ariver.kernel.common.storage.KVStorageProxy;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.ariver.resource.api.models.AppModel;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.triver.extensions.AppLifecycleExtension;
import com.alibaba.triver.kit.api.model.RequestParams;
import com.alibaba.triver.kit.api.model.ResponseDO;
import com.alibaba.triver.kit.api.proxy.IConfigProxy;
import com.alibaba.triver.kit.api.proxy.IEnvProxy;
import com.alibaba.triver.kit.api.proxy.INetworkProxy;
import com.alibaba.triver.kit.api.proxy.ITriverAppMonitorProxy;
import com.alibaba.triver.kit.api.proxy.ITriverCountDispatcherProxy;
import com.alibaba.triver.permission.TBAccessToken;
import com.alibaba.triver.prefetch.mtop.MtopPrefetchCache;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.MtopBusiness;

import java.util.HashMap;
import java.util.Map;

import mtopsdk.common.util.StringUtils;
import mtopsdk.mtop.domain.ApiTypeEnum;
import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.EnvModeEnum;
import mtopsdk.mtop.domain.JsonTypeEnum;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.domain.ProtocolEnum;
import mtopsdk.mtop.intf.Mtop;
import mtopsdk.xstate.XState;

/**
 * Implements IMtopProxy and keeps no instance state. Each request builds its own response object
 * and MtopBusiness, so calls do not share data through this class.
 */
public class SendMtopProxyImpl implements IMtopProxy {

    /**
     * A sessionOption with this value turns off the login UI in buildMtopBusiness; any other
     * value, including null, leaves it on.
     */
    private static final String AUTO_LOGIN_ONLY = "AutoLoginOnly";

    private static final String TAG = "SendMtopProxyImpl";

    @Override
    public SendMtopResponse requestSync(final SendMtopParams sendMtopParams) {
        // Start time for the success and failure durations, taken before the cache lookup and the
        // build.
        final long start = System.currentTimeMillis();
        final SendMtopResponse result = new SendMtopResponse();
        // A null params object or an empty api name is rejected without any network call. The
        // error text goes into errorMsg as the string "2" and into errorCode as "invalid
        // parameter!", and that response is returned.
        if (sendMtopParams == null || TextUtils.isEmpty(sendMtopParams.api)) {
            result.errorMsg = String.valueOf(2);
            result.errorCode = "invalid parameter!";
            // Even a null params object yields a log key, "null____null", so the failure flow log
            // always has an api/version part.
            String apiInfo = sendMtopParams != null ? sendMtopParams.api + "____" + sendMtopParams.v : "null____null";
            RVProxy.get(RVMonitor.class).flowLog("MTOP_REQUEST_FAILED", apiInfo + "____" + result.errorCode + result.errorMsg, "Api", "", null, null);
        } else {
            RVLogger.printPerformanceLog("sendMtop", "start sendMtop, api = " + sendMtopParams.api);
            SendMtopResponse cacheResult = null;
            boolean isPrefetch = false;
            // Only the exact string "true" in the "_is_prefetch" ext param counts as a prefetch. A
            // prefetch call never reads the cache, so it always reaches the network.
            if ("true".equals(sendMtopParams.getExtParams("_is_prefetch"))) {
                isPrefetch = true;
            }

            if (!isPrefetch) {
                try {
                    String cache = null;
                    // A cached body returns at once with success set and only data filled.
                    // errorCode and errorMsg stay unset, and no counters or alarms fire.
                    cache = MtopPrefetchCache.getResponse(sendMtopParams);
                    if (cache != null) {
                        cacheResult = new SendMtopResponse();
                        cacheResult.data = cache.getBytes();
                        cacheResult.success = true;
                        RVProxy.get(RVMonitor.class).performance("sendMtopHintCache", new HashMap<String, Object>(){
                            {
                                put("api", sendMtopParams.api);
                                put("method", "requestSync");
                            }
                        }, null, null, null);
                        RVLogger.printPerformanceLog("sendMtop", "end sendMtop, hit cache, api = " + sendMtopParams.api);
                        return cacheResult;
                    }
                } catch (Throwable t) {
                    RVLogger.w(Log.getStackTraceString(t));
                }
                // Logged for every non-prefetch call that gets past the cache, including when the
                // lookup threw.
                String logInfo = "mtop request miss : " + sendMtopParams.api + " version : " + sendMtopParams.v;
                RVLogger.e("MtopRequestCache", logInfo);
            }

            MtopBusiness mtopBusiness = buildMtopBusiness(sendMtopParams);
            MtopResponse mtopResponse = mtopBusiness.syncRequest();

            // With no response object the result is returned with none of its fields set here, and
            // no failure is logged or tracked.
            if (mtopResponse == null) {
                RVLogger.printPerformanceLog("sendMtop", "end sendMtop, api = " + sendMtopParams.api);
                return result;
            }
            result.errorCode = mtopResponse.getRetCode();
            result.errorMsg = mtopResponse.getRetMsg();
            result.data = mtopResponse.getBytedata();
            result.success = mtopResponse.isApiSuccess();
            // Runs on both success and failure so an expired-token reply clears the stored token
            // before the next request.
            clearExpiredToken(result.errorCode, result.data, sendMtopParams);

            if (!mtopResponse.isApiSuccess()) {
                // The monitor error and the subtype-2 counter are raised only when the HTTP status
                // was 200 but the API reported failure. Transport errors with other status codes
                // get only the flow log and the alarm.
                if (mtopResponse.getResponseCode() == 200) {
                    reportMtopError(mtopResponse, sendMtopParams.getExtParams("mtopPluginId"));
                }
                RVProxy.get(RVMonitor.class).flowLog("MTOP_REQUEST_FAILED", "sync" + "____" + sendMtopParams.api
                        + "____" + sendMtopParams.v + "____" + result.errorCode + result.errorMsg, "Api", "", null, null);
                trackMtopFailure(sendMtopParams, result, result.errorCode, result.errorMsg, Double.valueOf(System.currentTimeMillis() - start));
            } else {
                // The same event object is dispatched twice. The first dispatch, subtype 1, has no
                // duration; the second, subtype 3, carries the elapsed milliseconds.
                ITriverCountDispatcherProxy.MtopEvent mtopEvent = new ITriverCountDispatcherProxy.MtopEvent();

                mtopEvent.subtype = 1;
                RVProxy.get(ITriverCountDispatcherProxy.class).dispatch(mtopEvent);

                mtopEvent.subtype = 3;
                mtopEvent.duration = System.currentTimeMillis() - start;
                RVProxy.get(ITriverCountDispatcherProxy.class).dispatch(mtopEvent);
                RVProxy.get(RVMonitor.class).flowLog("MTOP_REQUEST_SUCCESS", "sync" + "____" + sendMtopParams.api
                        + "____" + sendMtopParams.v + "____" + "TimeCost=" + mtopEvent.duration, "Api", "", null, null);
                trackMtopSuccess(sendMtopParams, result, Double.valueOf(mtopEvent.duration));
                // Stores the successful body as a string, so a later non-prefetch call with
                // matching params can be served from the cache.
                MtopPrefetchCache.saveResponse(sendMtopParams, new String(result.data));
            }
            RVLogger.printPerformanceLog("sendMtop", "end sendMtop, api = " + sendMtopParams.api);
        }
        return result;
    }

    /**
     * Builds the alarm payload from the request and, if one exists, the app of the current page.
     * It then reports a success alarm and, for cloud-function calls, a separate CloudFunction
     * stat.
     */
    private void trackMtopSuccess(SendMtopParams sendMtopParams, SendMtopResponse result, Double duration) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("timeCost", duration);
        jsonObject.put("apiName", sendMtopParams != null ? sendMtopParams.api : "");
        // miniAppId comes from a request header, and is an empty string when params or headers are
        // null.
        jsonObject.put("miniAppId", sendMtopParams != null && sendMtopParams.getHeaders() != null ? sendMtopParams.getHeaders().get(a_2.f) : "");
        Page page = AppLifecycleExtension.getCurrentPage();
        // App fields are added only when the current page, its app and its AppModel all exist.
        // Otherwise the payload holds just timeCost, apiName and miniAppId.
        if (page != null && page.getApp() != null && page.getApp().getData(AppModel.class) != null) {
            jsonObject.put("deployVersion", page.getApp().getData(AppModel.class).getAppInfoModel().getVersion());
            jsonObject.put("developerVersion", page.getApp().getData(AppModel.class).getAppInfoModel().getDeveloperVersion());
            if (page.getApp().getData(AppModel.class).getAppInfoModel().getTemplateConfig() != null) {
                jsonObject.put("templateId", page.getApp().getData(AppModel.class).getAppInfoModel().getTemplateConfig().getTemplateId());
            }
            if (page.getApp().getData(AppModel.class).getExtendInfos() != null) {
                // String.valueOf on a missing Integer gives the text "null", so absent biz types
                // are sent as "null" rather than left out.
                jsonObject.put("bizType", String.valueOf(page.getApp().getData(AppModel.class).getExtendInfos().getInteger("bizType")));
                jsonObject.put("subBizType", String.valueOf(page.getApp().getData(AppModel.class).getExtendInfos().getInteger("subBizType")));
            }
        }
        RVProxy.get(ITriverAppMonitorProxy.class).trackAlarm(true, "Triver", "mtop", null, null, jsonObject.toString());
        // The cloud-function stat needs the fixed cloud api name, headers for the app id and a
        // dataString for fcName and handler. If any is missing, only the alarm is sent.
        if (isCloudFunctionRequest(sendMtopParams) && sendMtopParams.getHeaders() != null && sendMtopParams.dataString != null) {
            trackCloudFunctionSuccess(sendMtopParams.getHeaders().get(a_2.f), sendMtopParams.dataString.getString("fcName"), sendMtopParams.dataString.getString("handler"), duration);
        }
    }

    /**
     * Mirrors trackMtopSuccess with a failure alarm that carries the given errorCode and errorMsg.
     * The cloud-function branch reads its error fields from result, which requestSync fills with
     * the same values.
     */
    private void trackMtopFailure(SendMtopParams sendMtopParams, SendMtopResponse result, String errorCode,String errorMsg, Double duration) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("timeCost", duration);
        jsonObject.put("apiName", sendMtopParams != null ? sendMtopParams.api : "");
        jsonObject.put("miniAppId", sendMtopParams != null && sendMtopParams.getHeaders() != null ? sendMtopParams.getHeaders().get(a_2.f) : "");
        Page page = AppLifecycleExtension.getCurrentPage();
        if (page != null && page.getApp() != null && page.getApp().getData(AppModel.class) != null) {
            jsonObject.put("deployVersion", page.getApp().getData(AppModel.class).getAppInfoModel().getVersion());
            jsonObject.put("developerVersion", page.getApp().getData(AppModel.class).getAppInfoModel().getDeveloperVersion());
            if (page.getApp().getData(AppModel.class).getAppInfoModel().getTemplateConfig() != null) {
                jsonObject.put("templateId", page.getApp().getData(AppModel.class).getAppInfoModel().getTemplateConfig().getTemplateId());
            }
            if (page.getApp().getData(AppModel.class).getExtendInfos() != null) {
                jsonObject.put("bizType", String.valueOf(page.getApp().getData(AppModel.class).getExtendInfos().getInteger("bizType")));
                jsonObject.put("subBizType", String.valueOf(page.getApp().getData(AppModel.class).getExtendInfos().getInteger("subBizType")));
            }
        }
        RVProxy.get(ITriverAppMonitorProxy.class).trackAlarm(false, "Triver", "mtop", errorCode, errorMsg, jsonObject.toString());
        if (isCloudFunctionRequest(sendMtopParams) && sendMtopParams.getHeaders() != null && sendMtopParams.dataString != null) {
            trackCloudFunctionFailure(sendMtopParams.getHeaders().get(a_2.f), sendMtopParams.dataString.getString("fcName"), sendMtopParams.dataString.getString("handler"), result.errorCode, result.errorMsg, duration);
        }
    }

    @Override
    public void requestAsync(final SendMtopParams sendMtopParams, final Callback callback) {
        final long start = System.currentTimeMillis();
        final SendMtopResponse result = new SendMtopResponse();

        // Rejection only happens when a callback exists to receive it. The error fields are set
        // the same way as in requestSync.
        if (null != callback && (sendMtopParams == null || TextUtils.isEmpty(sendMtopParams.api))) {
            result.errorMsg = String.valueOf(2);
            result.errorCode = "invalid parameter!";
            callback.onResult(result);
        } else {
            RVLogger.printPerformanceLog("sendMtopAsync", "start sendMtopAsync, api = " + sendMtopParams.api);
            boolean isPrefetch = false;
            // Same prefetch rule as requestSync: only "true" skips the cache read.
            if ("true".equals(sendMtopParams.getExtParams("_is_prefetch"))) {
                isPrefetch = true;
            }

            if (!isPrefetch) {
                try {
                    String cache = null;
                    cache = MtopPrefetchCache.getResponse(sendMtopParams);
                    if (cache != null) {
                        result.data = cache.getBytes();
                        result.success = true;
                        RVProxy.get(RVMonitor.class).performance("sendMtopHintCache", new HashMap<String, Object>(){{
                            put("api", sendMtopParams.api);
                            put("method", "sendMtopAsync");
                        }}, null, null, null);
                        RVLogger.printPerformanceLog("sendMtopAsync", "end sendMtopAsync, hit cache, api = " + sendMtopParams.api);
                        // A cache hit answers through the callback at once and returns before any
                        // MtopBusiness is built.
                        callback.onResult(result);
                        return;
                    }
                } catch (Throwable t) {
                    RVLogger.w(Log.getStackTraceString(t));
                }
            }
            // Listener methods run when the mtop library delivers the reply. They write into the
            // shared final result and use start to compute the duration.
            MtopBusiness mtopBusiness = buildMtopBusiness(sendMtopParams);
            mtopBusiness.registerListener(new IRemoteBaseListener() {
                @Override
                public void onSystemError(int code, MtopResponse mtopResponse, Object ext) {
                    // onError runs first, so result.errorCode is filled (when a callback exists)
                    // before clearExpiredToken reads it. The token check therefore runs once
                    // inside onError and again here.
                    onError(code, mtopResponse, ext);
                    clearExpiredToken(result.errorCode, mtopResponse.getBytedata(), sendMtopParams);
                    // Unlike requestSync, a system error raises the monitor error and subtype-2
                    // counter whatever the HTTP status.
                    reportMtopError(mtopResponse, sendMtopParams.getExtParams("mtopPluginId"));
                    RVProxy.get(RVMonitor.class).flowLog("MTOP_REQEUST_FAILED", "async" + "____" + sendMtopParams.api
                            + "____" + sendMtopParams.v + "____" + result.errorCode + result.errorMsg, "Api", "", null, null);
                }

                @Override
                public void onSuccess(int code, MtopResponse mtopResponse, BaseOutDo data, Object ext) {
                    result.errorCode = mtopResponse.getRetCode();
                    result.errorMsg = mtopResponse.getRetMsg();
                    result.data = mtopResponse.getBytedata();
                    result.success = mtopResponse.isApiSuccess();
                    // The callback gets the result before the counters, logs and cache save run,
                    // so its caller is not held up by them.
                    if (null != callback) {
                        callback.onResult(result);
                    }
                    RVLogger.printPerformanceLog("sendMtopAsync", "end sendMtopAsync, api = " + sendMtopParams.api);
                    ITriverCountDispatcherProxy.MtopEvent mtopEvent = new ITriverCountDispatcherProxy.MtopEvent();

                    mtopEvent.subtype = 1;
                    RVProxy.get(ITriverCountDispatcherProxy.class).dispatch(mtopEvent);

                    mtopEvent.subtype = 3;
                    mtopEvent.duration = System.currentTimeMillis() - start;
                    RVProxy.get(ITriverCountDispatcherProxy.class).dispatch(mtopEvent);
                    RVProxy.get(RVMonitor.class).flowLog("MTOP_REQUEST_SUCCESS", "async" + "____" + sendMtopParams.api
                            + "____" + sendMtopParams.v + "____" + "TimeCost= " + mtopEvent.duration, "Api", "", null, null);
                    trackMtopSuccess(sendMtopParams, result, Double.valueOf(mtopEvent.duration));
                    // Successful async bodies are cached just like the sync path. The token check
                    // is not run on success.
                    MtopPrefetchCache.saveResponse(sendMtopParams, new String(result.data));
                }

                @Override
                public void onError(int code, MtopResponse mtopResponse, Object ext) {
                    // Without a callback nothing is filled, logged or cleared here.
                    if (null != callback) {
                        result.errorCode = mtopResponse.getRetCode();
                        result.errorMsg = mtopResponse.getRetMsg();
                        result.data = mtopResponse.getBytedata();
                        result.success = mtopResponse.isApiSuccess();
                        callback.onResult(result);
                        clearExpiredToken(result.errorCode, result.data, sendMtopParams);
                        RVProxy.get(RVMonitor.class).flowLog("MTOP_REQEUST_FAILED", sendMtopParams.api + "____" + sendMtopParams.v + "____" + result.errorCode + result.errorMsg, "Api", "", null, null);
                    }
                }
            });
            mtopBusiness.startRequest();
        }


    }

    /**
     * Records an mtop error three ways: a monitor error for the current page, an error log line,
     * and a subtype-2 counter event. The api, version and HTTP status go into actions and the
     * plugin id into ext. A null response is ignored.
     */
    private void reportMtopError(MtopResponse mtopResponse, String pluginId) {
        if (mtopResponse != null) {
            Map<String, Object> actions = new HashMap<>();
            actions.put("mtopApi", mtopResponse.getApi());
            actions.put("mtopVersion", mtopResponse.getV());
            actions.put("responseCode", mtopResponse.getResponseCode());

            Map<String, Object> ext = new HashMap<>();

            ext.put("pluginId", pluginId);

            RVProxy.get(RVMonitor.class).error(AppLifecycleExtension.getCurrentPage(), "RV_MTOP_ERROR", mtopResponse.getRetCode(), mtopResponse.getRetMsg(), ext, actions);

            RVProxy.get(RVMonitor.class).errorLog(
                    "Mtop",
                    "[Mtop Error] " + mtopResponse.getRetCode() + ", " + mtopResponse.getRetMsg(),
                    "Mtop",
                    "",
                    "",
                    null
            );

            ITriverCountDispatcherProxy.MtopEvent mtopEvent = new ITriverCountDispatcherProxy.MtopEvent();
            mtopEvent.subtype = 2;
            RVProxy.get(ITriverCountDispatcherProxy.class).dispatch(mtopEvent);
        }
    }

    @Override
    public SendMtopResponse requestInnerSync(final SendMtopParams sendMtopParams) {
        RequestParams requestParams = new RequestParams() {
            @Override
            public Map<String, Object> toMap() {
                Map<String, Object> allParams = new HashMap<>();
                allParams.putAll(sendMtopParams.getDataMap());
                return allParams;
            }
        };
        requestParams.version = sendMtopParams.v;
        requestParams.api = sendMtopParams.api;
        requestParams.needLogin = sendMtopParams.needLogin;
        requestParams.needEncode = sendMtopParams.ecode;
        ResponseDO responseDO = RVProxy.get(INetworkProxy.class).execute(requestParams);

        SendMtopResponse result = new SendMtopResponse();
        // A null ResponseDO leaves the result with no fields set here.
        if (responseDO != null) {
            result.data = responseDO.data;
            result.success = responseDO.success;
            result.errorCode = responseDO.errorCode;
            result.errorMsg = responseDO.errorMsg;
        }

        return result;
    }

    /**
     * Two reply shapes trigger removal of the stored token: the expired-token retCode, or a body
     * whose "ret" is exactly the one-element array below. The storage location is the same one
     * buildMtopBusiness reads the token from.
     */
    private void clearExpiredToken(String errorCode, byte[] dataString, SendMtopParams sendMtopParams) {
        // The header map is read without a null check, so this branch assumes headers were set on
        // the params.
        if (TextUtils.equals(errorCode, "FAIL_SYS_TOPAUTH_ACCESSTOKENEXPIRED_ERROR")) {
            RVProxy.get(KVStorageProxy.class).remove(sendMtopParams.getHeaders().get(a_2.f),
                    sendMtopParams.getHeaders().get(a_2.b) + "token");
        }
        if (dataString != null) {
            String expireError = "[\"FAIL_SYS_AUTH_CHECK_FAILED::TOPAUTH_ACCESSTOKEN_EXPIRED\"]";
            // A body that does not parse as a JSON object is skipped. "ret" is compared as its
            // JSON text, so an array with extra entries does not match.
            String ret = null;
            try {
                JSONObject body = JSONObject.parseObject(new String(dataString));
                ret = body != null ? body.getString("ret") : null;
            } catch (Throwable t) {
                RVLogger.w(Log.getStackTraceString(t));
            }
            if (TextUtils.equals(expireError, ret)) {
                RVProxy.get(KVStorageProxy.class).remove(sendMtopParams.getHeaders().get(a_2.f),
                        sendMtopParams.getHeaders().get(a_2.b) + "token");
            }
        }
    }

    @Override
    public void requestInnerAsync(final SendMtopParams sendMtopParams, final Callback callback) {
        RequestParams requestParams = new RequestParams() {
            @Override
            public Map<String, Object> toMap() {
                Map<String, Object> allParams = new HashMap<>();
                allParams.putAll(sendMtopParams.getDataMap());
                return allParams;
            }
        };
        requestParams.version = sendMtopParams.v;
        requestParams.api = sendMtopParams.api;
        requestParams.needLogin = sendMtopParams.needLogin;
        requestParams.needEncode = sendMtopParams.ecode;
        RVProxy.get(INetworkProxy.class).executeAsync(requestParams, new INetworkProxy.RequestListener() {
            @Override
            public void onSuccess(ResponseDO responseDO) {
                SendMtopResponse result = new SendMtopResponse();
                // Only data and success are copied on success; the error fields from ResponseDO
                // are dropped.
                result.data = responseDO.data;
                result.success = true;
                if (callback != null) {
                    callback.onResult(result);
                }
            }

            @Override
            public void onFailure(ResponseDO responseDO) {
                SendMtopResponse result = new SendMtopResponse();
                result.errorCode = responseDO.errorCode;
                result.errorMsg = responseDO.errorMsg;
                result.data = responseDO.data;
                if (callback != null) {
                    callback.onResult(result);
                }
            }
        });
    }

    /**
     * Turns SendMtopParams into a ready MtopBusiness; the caller only has to start it. Headers are
     * applied in layers: the params headers, then x-ua, then the token headers when a usable token
     * exists.
     */
    private MtopBusiness buildMtopBusiness(SendMtopParams sendMtopParams) {
        MtopRequest mtopRequest = new MtopRequest();
        mtopRequest.setApiName(sendMtopParams.api);
        mtopRequest.setVersion(sendMtopParams.v);
        // With the config switch on, a non-empty openAppKey forces ecode. For example ecode=false
        // and openAppKey="k1" gives true with the switch and false without it.
        if(isEcodeDowngrade()){
            mtopRequest.setNeedEcode(sendMtopParams.ecode || !TextUtils.isEmpty(sendMtopParams.openAppKey));
        }else{
            mtopRequest.setNeedEcode(sendMtopParams.ecode);
        }
        mtopRequest.setNeedSession(sendMtopParams.needLogin);

        // The data map is always set. When dataString is also present it is set as JSON text on
        // top.
        mtopRequest.dataParams = sendMtopParams.getDataMap();
        if (sendMtopParams.dataString != null) {
            mtopRequest.setData(sendMtopParams.dataString.toJSONString());
        }
        // The headers are dereferenced here with no null check, unlike the guarded block further
        // down.
        String appKey = sendMtopParams.getHeaders().get(a_2.a);
        Mtop instance = resolveMtopInstance(sendMtopParams.getDataMap());
        // An empty ttid in the params falls back to the ttid configured on the chosen Mtop
        // instance.
        MtopBusiness business = MtopBusiness.build(instance, mtopRequest, TextUtils.isEmpty(sendMtopParams.ttid) ? instance.getMtopConfig().ttid : sendMtopParams.ttid);
        if (!TextUtils.isEmpty(sendMtopParams.dataType)) {
            // Only "json" and "originaljson" are mapped, by upper-casing to the enum name, so
            // "originaljson" becomes ORIGINALJSON. Any other value leaves the library default in
            // place.
            if ("json".equals(sendMtopParams.dataType) ||
                    "originaljson".equals(sendMtopParams.dataType)) {
                business.setJsonType(JsonTypeEnum.valueOf(sendMtopParams.dataType.toUpperCase()));
            }
        }
        // Route requests through the mini-app gateway domains
        business.setCustomDomain(getDomain(EnvModeEnum.ONLINE, instance), getDomain(EnvModeEnum.PREPARE, instance), getDomain(EnvModeEnum.TEST, instance));
        business.setBizId(60);

        // A timer of zero or less keeps the library timeouts. A positive value sets both the
        // socket and connection timeouts, truncated to int.
        if (sendMtopParams.timer > 0) {
            business.setSocketTimeoutMilliSecond((int) sendMtopParams.timer);
            business.setConnectionTimeoutMilliSecond((int) sendMtopParams.timer);
        }
        // Login UI is shown unless sessionOption equals the auto-login-only value.
        business.showLoginUI(!AUTO_LOGIN_ONLY.equals(sendMtopParams.sessionOption));
        if (sendMtopParams.wuaFlag > 0) {
            business.useWua();
        }
        String miniAppKey = sendMtopParams.getHeaders().get("x-mini-appkey");
        // A non-empty openAppKey switches the call to the ISV open API type. The open app key
        // stored on the business is the x-mini-appkey header, not the openAppKey param, and is
        // left unset when that header is empty.
        if (!TextUtils.isEmpty(sendMtopParams.openAppKey)) {
            business.mtopProp.apiType = ApiTypeEnum.ISV_OPEN_API;
            business.mtopProp.isInnerOpen = true;
            if (!TextUtils.isEmpty(miniAppKey)) {
                business.mtopProp.openAppKey = miniAppKey;
            }
        }
        if(isMtopDowngrade()){
            business.protocol(ProtocolEnum.HTTP);
        }
        business.setOpenBiz("mini-app");
        if (!TextUtils.isEmpty(sendMtopParams.openAppKey)) {
            business.addOpenApiParams(miniAppKey, "");
        }
        // Only a method string equal to the GET name selects GET. Null or any other value sends
        // POST.
        business.reqMethod(TextUtils.equals(MethodEnum.GET.getMethod(), sendMtopParams.method) ? MethodEnum.GET : MethodEnum.POST);
        if (sendMtopParams.getHeaders() != null) {
            business.setMiniAppKey(miniAppKey);
            business.setRequestSourceAppKey(sendMtopParams.getHeaders().get("x-req-appkey"));
            business.setOpenBizData(sendMtopParams.getHeaders().get("x-open-biz-data"));
            business.headers(sendMtopParams.getHeaders());
        }
        Map<String, String> headers = new HashMap<>();
        // The params user agent wins. Only when it is empty is one built from the device and
        // environment.
        if (TextUtils.isEmpty(sendMtopParams.userAgent)) {
            headers.put("x-ua", buildUserAgent(RVProxy.get(RVEnvironmentService.class).getApplicationContext()));
        } else {
            headers.put("x-ua", sendMtopParams.userAgent);
        }
        business.headers(headers);
        // The token is read from the same storage location that clearExpiredToken removes.
        if (!TextUtils.isEmpty(sendMtopParams.openAppKey)) {
            String tokenStr = RVProxy.get(KVStorageProxy.class).getString(sendMtopParams.getHeaders().get(a_2.f),
                    sendMtopParams.getHeaders().get(a_2.b) + "token");
            TBAccessToken token = null;
            if (!TextUtils.isEmpty(tokenStr)) {
                token = new TBAccessToken(tokenStr);
            }
            // A token that is absent, has an empty accessToken or reports isFailure() counts as
            // unusable, and the matching XState key is removed.
            if (token == null || TextUtils.isEmpty(token.accessToken) || token.isFailure()) {
                // No usable token: drop any access token cached for this open app key
                XState.removeKey(StringUtils.concatStr(instance.getInstanceId(), business.mtopProp.openAppKey), "accessToken");
            } else {
                // For openAppKey "k1" and accessToken "t1" this yields x-extdata
                // "openappkey=k1;accesstoken=t1".
                headers.put("x-extdata", String.format("openappkey=%s;accesstoken=%s", business.mtopProp.openAppKey, token.accessToken));
                headers.put(a_2.d, token.accessToken);
                // The same map, now holding x-ua and the token headers, is applied again so the
                // added entries reach the request. XState then records the token under the
                // instance id joined with the open app key.
                business.headers(headers);
                XState.setValue(StringUtils.concatStr(instance.getInstanceId(), business.mtopProp.openAppKey), "accessToken", token.accessToken);
            }
        }

        return business;
    }

    /**
     * Picks the Mtop instance in this order: a named instance from the data map's "instance" key,
     * then the multi-mtop TB instance, then "INNER" for the AliApp group or "OPEN" for any other
     * group.
     */
    private Mtop resolveMtopInstance(Map<String, String> paramMap) {
        Mtop instance;
        try {
            if (RVProxy.get(IMultiMtopProxy.class) != null && paramMap.get("instance") != null) {
                instance = RVProxy.get(IMultiMtopProxy.class).getMtopInstance(paramMap.get("instance"));
            } else if (RVProxy.get(IMultiMtopProxy.class) != null) {
                instance = RVProxy.get(IMultiMtopProxy.class).getTBMtopInstance();
            } else if ("AliApp".equals(RVProxy.get(IEnvProxy.class).getAppGroup())) {
                instance = Mtop.instance("INNER", RVProxy.get(RVEnvironmentService.class).getApplicationContext());
            } else {
                instance = Mtop.instance("OPEN", RVProxy.get(RVEnvironmentService.class).getApplicationContext());
            }
        } catch (Exception e) {
            RVLogger.w(Log.getStackTraceString(e));
            if ("AliApp".equals(RVProxy.get(IEnvProxy.class).getAppGroup())) {
                instance = Mtop.instance("INNER", RVProxy.get(RVEnvironmentService.class).getApplicationContext());
            } else {
                instance = Mtop.instance("OPEN", RVProxy.get(RVEnvironmentService.class).getApplicationContext());
            }
        }
        return instance;
    }

    /**
     * Returns the custom host for one environment. ONLINE and PREPARE have separate hosts for the
     * OPEN instance. ONLINE also maps an instance whose own online domain is the guide host to its
     * inner guide counterpart. TEST and any other mode return an empty string.
     */
    protected String getDomain(EnvModeEnum env, Mtop instance) {
        switch (env) {
            case ONLINE:
                // A null instance skips both checks and gets the default inner host.
                if (instance != null) {
                    if ("OPEN".equals(instance.getInstanceId())) {
                        return "acs4miniapp.m.taobao.com";
                    } else if ("guide-acs.m.taobao.com".equals(
                            instance.getMtopConfig().mtopDomain.getDomain(env))) {
                        return "guide-acs4miniapp-inner.m.taobao.com";
                    }
                }
                return "acs4miniapp-inner.m.taobao.com";
            case PREPARE:
                if (instance != null && "OPEN".equals(instance.getInstanceId())) {
                    return "acs4baichuan.wapa.taobao.com";
                }
                return "guide-acs.wapa.taobao.com";
            case TEST:
                return "";
            default:
                return "";
        }
    }

    /**
     * Builds the x-ua value as model(Android/release) group(package/engine) Ariver/2.0 plus
     * optional extras. For example model "M1", release "13", group "G", package "p.q" and engine
     * "1.0" give "M1(Android/13) G(p.q/1.0) Ariver/2.0".
     */
    private String buildUserAgent(Context context) {
        String engineVersion = RVProxy.get(RVEnvironmentService.class).getProductVersion();
        String model = Build.MODEL;      //手机型号
        String release = Build.VERSION.RELEASE;   //Android 系统版本号
        String brand = Build.BRAND; //手机品牌
        String packageName = context.getPackageName();
        String extParams = RVProxy.get(IEnvProxy.class).getEnvValue("userAgent");
        if (TextUtils.isEmpty(extParams)) {
            extParams = "";
        }
        // The group match ignores case. When the env userAgent is empty, extParams starts with a
        // space here, and the join below adds one more, giving two spaces before "AriverApp(".
        if ("AriverApp".equalsIgnoreCase(RVProxy.get(IEnvProxy.class).getAppGroup())) {
            extParams += " AriverApp(" + RVProxy.get(IEnvProxy.class).getEnvValue("appName") + "/" + RVProxy.get(IEnvProxy.class).getEnvValue("appVersion") + ")";
        }
        String appName = RVProxy.get(IEnvProxy.class).getAppGroup();
        String protocolVersion = "2.0";

        String userAgent = model + "(" +
                "Android" + "/" +
                release + ") " +
                appName + "(" +
                packageName + "/" +
                engineVersion + ")" + " Ariver" + "/" + protocolVersion +
                //参数可以没有
                (TextUtils.isEmpty(extParams) ? "" : " " + extParams);
        return userAgent;
    }

    // Whether mtop falls back to HTTP; off unless the config says "true"
    private boolean isMtopDowngrade() {
        boolean result = false;
        IConfigProxy configProxy = RVProxy.get(IConfigProxy.class);
        if (configProxy != null) {
            // A missing config proxy, a null or empty group, or any value other than exactly
            // "true" leaves the switch off.
            Map<String, String> configs = configProxy.getConfigsByGroup("group_windmill_common");
            if (configs != null && !configs.isEmpty()) {
                String openMtopDowngrade = configs.get("openMtopDowngrade");
                result = "true".equals(openMtopDowngrade);
            }
        }
        return result;
    }

    // Whether open API requests also force ecode; off unless the config says "true"
    private boolean isEcodeDowngrade(){
        boolean result = false;
        IConfigProxy configProxy = RVProxy.get(IConfigProxy.class);
        if (configProxy != null) {
            // Read from a different config group than the HTTP switch, with the same "true"-only
            // rule.
            Map<String, String> configs = configProxy.getConfigsByGroup("triver_common_config");
            if (configs != null && !configs.isEmpty()) {
                String openMtopDowngrade = configs.get("needEcodeDowngrade");
                result = "true".equals(openMtopDowngrade);
            }
        }
        return result;
    }

    /**
     * Cloud-function tracking applies only to this exact api name, and never to a null params
     * object.
     */
    private boolean isCloudFunctionRequest(SendMtopParams params) {
        return params != null && TextUtils.equals(params.api, "mtop.miniapp.cloud.invoke.fc");
    }

    private void trackCloudFunctionSuccess(String appId, String fcName, String handler, double duration) {
        // DimensionValueSet
        JSONObject dimension = new JSONObject();
        dimension.put("miniAppId", appId);
        dimension.put("fcName", fcName);
        dimension.put("handler", handler);
        // Error dimensions are present but null on success, so success and failure stats share the
        // same dimension keys.
        dimension.put("errorCode", null);
        dimension.put("errorMsg", null);
        // measureValue
        JSONObject measureValue = new JSONObject();
        measureValue.put("timeCost", duration);
        // status is 1 for success and 0 for failure, next to timeCost in the measure values.
        measureValue.put("status", (double) 1.);
        RVProxy.get(ITriverAppMonitorProxy.class).trackStat("Triver","CloudFunction",dimension,measureValue);
    }

    private void trackCloudFunctionFailure(String appId, String fcName, String handler, String errorCode, String errorMsg, double duration) {
        JSONObject dimension = new JSONObject();
        dimension.put("miniAppId", appId);
        dimension.put("fcName", fcName);
        dimension.put("handler", handler);
        dimension.put("errorCode", errorCode);
        dimension.put("errorMsg", errorMsg);

        JSONObject measureValue = new JSONObject();
        measureValue.put("timeCost", duration);
        measureValue.put("status", 0.);
        // Reported under the same module and point as the success stat, with status 0 and the
        // response's error code and message as dimensions.
        RVProxy.get(ITriverAppMonitorProxy.class).trackStat("Triver","CloudFunction",dimension,measureValue);
    }
}
