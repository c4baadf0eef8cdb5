// Stand-in for the mtop gateway client's request builder (the gateway can't be had): it takes the
// caller's settings, and every request answers that the network is unavailable (a system error
// for a started request).
package com.taobao.tao.remotebusiness;

import java.util.Map;

import mtopsdk.mtop.domain.ApiTypeEnum;
import mtopsdk.mtop.domain.JsonTypeEnum;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.domain.ProtocolEnum;
import mtopsdk.mtop.intf.Mtop;

public class MtopBusiness {
    /** The request's open-API properties. */
    public static class Prop {
        public ApiTypeEnum apiType;
        public boolean isInnerOpen;
        public String openAppKey;
    }

    public final Prop mtopProp = new Prop();
    private final MtopRequest request;
    private IRemoteBaseListener listener;

    private MtopBusiness(MtopRequest request) {
        this.request = request;
    }

    public static MtopBusiness build(Mtop mtop, MtopRequest request, String ttid) {
        return new MtopBusiness(request);
    }

    /**
     * These settings have empty bodies and change nothing, unlike the mtop SDK, where they shape
     * the request.
     */
    public void setJsonType(JsonTypeEnum type) {
    }

    public void setCustomDomain(String online, String prepare, String test) {
    }

    public void setBizId(int bizId) {
    }

    public void setSocketTimeoutMilliSecond(int millis) {
    }

    public void setConnectionTimeoutMilliSecond(int millis) {
    }

    public void showLoginUI(boolean show) {
    }

    public void useWua() {
    }

    public void protocol(ProtocolEnum protocol) {
    }

    public void setOpenBiz(String openBiz) {
    }

    public void addOpenApiParams(String openAppKey, String accessToken) {
    }

    public void reqMethod(MethodEnum method) {
    }

    public void setMiniAppKey(String key) {
    }

    public void setRequestSourceAppKey(String key) {
    }

    public void setOpenBizData(String data) {
    }

    public void headers(Map<String, String> values) {
    }

    public void registerListener(IRemoteBaseListener listener) {
        this.listener = listener;
    }

    public MtopResponse syncRequest() {
        return new MtopResponse(request.getApiName(), request.getVersion(), "ANDROID_SYS_NETWORK_ERROR",
                "network unavailable", -1, null);
    }

    /**
     * Calls the listener at once on the calling thread, unlike the SDK, which answers after the
     * request goes out.
     */
    public void startRequest() {
        if (listener != null) {
            listener.onSystemError(0, syncRequest(), null);
        }
    }
}
