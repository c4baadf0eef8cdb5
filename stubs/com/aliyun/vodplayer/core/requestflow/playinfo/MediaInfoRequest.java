// Replacement for the Aliyun player's play-info request: a signed GetPlayInfo call to the VOD
// OpenAPI of the region, parsed into PlayInfoResponse.
package com.aliyun.vodplayer.core.requestflow.playinfo;

import android.content.Context;
import android.text.TextUtils;

import com.alivc.player.AliyunErrorCode;
import com.aliyun.vodplayer.signature.CommonParamsBuilder;
import com.aliyun.vodplayer.signature.RequestSigner;
import com.aliyun.vodplayer.utils.BaseRequest;
import com.aliyun.vodplayer.utils.HttpClientHelper;
import com.aliyun.vodplayer.utils.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class MediaInfoRequest extends BaseRequest {
    private final WeakReference<Context> contextRef;
    private final String region;
    private final String stsToken;
    private final String des;
    private final String accessKeyId;
    private final String accessKeySecret;
    private final String videoId;
    private final String playAuth;
    private final String rand;
    private Map<String, String> requestConfig;
    private HttpClientHelper httpClientHelper;

    public MediaInfoRequest(Context context, String region, String stsToken, String des, String accessKeyId,
                            String accessKeySecret, String videoId, String playAuth, String rand,
                            OnRequestListener<PlayInfoResponse> listener) {
        super(context, listener);
        this.contextRef = new WeakReference<>(context);
        this.region = region;
        this.stsToken = stsToken;
        this.des = des;
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
        this.videoId = videoId;
        this.playAuth = playAuth;
        this.rand = rand;
    }

    public void setRequestConfig(Map<String, String> requestConfig) {
        this.requestConfig = requestConfig;
    }

    @Override
    protected void runInBackground() {
        Map<String, String> common = new CommonParamsBuilder(accessKeyId, accessKeySecret).build();
        common.put("Action", "GetPlayInfo");
        common.put("Version", "2017-03-21");
        Map<String, String> params = new HashMap<>();
        params.put("VideoId", videoId);
        putIfNotEmpty(params, "SecurityToken", stsToken);
        putIfNotEmpty(params, "AuthInfo", playAuth);
        putIfNotEmpty(params, "Rand", rand);
        putIfNotEmpty(params, "CustomerId", des);
        if (requestConfig != null) {
            params.putAll(requestConfig);
        }
        String url = new RequestSigner(accessKeyId, accessKeySecret).getSignedUrl(
                "https://vod." + (TextUtils.isEmpty(region) ? "cn-shanghai" : region) + ".aliyuncs.com/",
                "GET", common, params);
        if (wantStop) {
            onFailure(-1, "", "");
            return;
        }
        try {
            httpClientHelper = new HttpClientHelper(url);
            String body = httpClientHelper.doGet();
            if (TextUtils.isEmpty(body)) {
                fail(AliyunErrorCode.ALIVC_ERR_DATA_ERROR, "");
                return;
            }
            JSONObject json = new JSONObject(body);
            String requestId = JsonUtils.getString(json, "RequestId");
            if (json.has("Code") || json.has("StatusCode")) {
                fail(AliyunErrorCode.ALIVC_ERR_QEQUEST_SAAS_SERVER_ERROR, requestId);
                return;
            }
            onSuccess(PlayInfoResponse.fromJson(json), requestId);
        } catch (JSONException e) {
            fail(AliyunErrorCode.ALIVC_ERR_DATA_ERROR, "");
        } catch (Exception e) {
            fail(AliyunErrorCode.ALIVC_ERR_NO_NETWORK, "");
        }
    }

    @Override
    protected void stopInner() {
        if (httpClientHelper != null) {
            httpClientHelper.stop();
        }
    }

    private void fail(AliyunErrorCode code, String requestId) {
        onFailure(code.getCode(), code.getDescription(contextRef.get()), requestId);
    }

    private static void putIfNotEmpty(Map<String, String> map, String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            map.put(key, value);
        }
    }
}
