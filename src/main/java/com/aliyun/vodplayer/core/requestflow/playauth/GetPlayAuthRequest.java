/*
 * Builds a signed GET request for a video's play authorization, sends it from the background
 * worker and reports the outcome through the BaseRequest success and failure callbacks. Common
 * parameters and the action parameters from PlayAuthParams are signed together into one URL. The
 * stop flag is checked once before any network work. After that, the httpClientHelper field shared
 * with stopInner is what lets a stop abort the call. The response is sorted into success with the
 * PlayAuth string, auth expired, server error, data error or no network.
 */
package com.aliyun.vodplayer.core.requestflow.playauth;

import android.content.Context;
import android.text.TextUtils;

import com.alivc.player.AliyunErrorCode;
import com.alivc.player.VcPlayerLog;
import com.aliyun.vodplayer.signature.CommonParamsBuilder;
import com.aliyun.vodplayer.signature.RequestSigner;
import com.aliyun.vodplayer.utils.BaseRequest;
import com.aliyun.vodplayer.utils.HttpClientHelper;
import com.aliyun.vodplayer.utils.JsonUtils;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GetPlayAuthRequest extends BaseRequest {
    private static final String TAG = GetPlayAuthRequest.class.getSimpleName();

    /**
     * Held weakly so the request does not keep the context alive; it is read only to look up
     * localized error descriptions, and get() returns null once the context is collected.
     */
    private WeakReference<Context> contextRef;

    private String videoId;
    private String accessKeyId;
    private String accessKeySecret;
    /**
     * Unlike the key pair, the token is not a common parameter; it travels inside PlayAuthParams
     * as a query value.
     */
    private String securityToken;
    private String region;

    private HttpClientHelper httpClientHelper = null;

    public GetPlayAuthRequest(Context context, String videoId, String accessKeyId,
                              String accessKeySecret, String securityToken, String region,
                              OnRequestListener listener) {
        super(context, listener);
        contextRef = new WeakReference<Context>(context);

        this.videoId = videoId;
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
        this.securityToken = securityToken;
        this.region = region;
    }

    @Override
    public void runInBackground() {
        CommonParamsBuilder commParamsBuilder = new CommonParamsBuilder(accessKeyId, accessKeySecret);
        PlayAuthParams params = new PlayAuthParams(videoId, securityToken);

        RequestSigner signer = new RequestSigner(accessKeyId, accessKeySecret);
        Map<String, String> commParams = commParamsBuilder.build();
        // Added after build() but before getSignedUrl, so the version value is covered by the
        // signature like every other common parameter.
        commParams.put("Version", "2017-03-21");
        // A blank or null region falls back to cn-shanghai; for example region "cn-beijing" yields
        // the host "vod.cn-beijing." followed by the fixed domain.
        String url = signer.getSignedUrl("https://vod." + (TextUtils.isEmpty(region) ? "cn-shanghai" : region) + ".aliyuncs.com/", "GET", commParams,
                params.toMap());

        // 只记录不带查询参数的地址，查询参数中含有安全令牌
        VcPlayerLog.d(TAG, "GetPlayAuthRequest url = " + (url == null ? null : url.split("\\?")[0]));
        VcPlayerLog.e("trace0417_2", "GetPlayAuthRequest runInBackground()...."
                + " wantStop = " + wantStop);
        // Only a stop that arrives before this point is caught here; a stop during the HTTP call
        // goes through stopInner instead.
        if (wantStop) {
            VcPlayerLog.e(TAG, " fail : stop..");
            // Code -1 with empty message and request id is the same stop result that MediaInfoFlow
            // reports.
            onFailure(-1, "", "");

            VcPlayerLog.e("trace0417_2", "GetPlayAuthRequest runInBackground().... return! ");
            return;
        }

        try {
            // Kept in a field so stopInner can abort the call while it is in flight.
            httpClientHelper = new HttpClientHelper(url);
            String responseString = httpClientHelper.getResponse();
            // 响应中含有播放凭证，只记录长度
            VcPlayerLog.d(TAG, "GetPlayAuthRequest response length : " + (responseString == null ? 0 : responseString.length()));
            // A null or empty body counts as a data error, and no request id can be reported
            // because nothing was parsed.
            if (TextUtils.isEmpty(responseString)) {
                onFailure(AliyunErrorCode.ALIVC_ERR_DATA_ERROR.getCode(), AliyunErrorCode.ALIVC_ERR_DATA_ERROR.getDescription(contextRef.get()), "");
                return;
            }

            JSONObject json = new JSONObject(responseString);
            // A StatusCode key marks a wrapped error; the service's own error body is a JSON
            // string inside ResponseStr and is parsed a second time to reach its RequestId.
            if (json.has("StatusCode")) {
                String responseStr = JsonUtils.getString(json, "ResponseStr");
                VcPlayerLog.e(TAG, "GetMediaInfo response error: " + responseStr);
                json = new JSONObject(responseStr);
                String requestId = JsonUtils.getString(json, "RequestId");
                // The match is case-sensitive but covers both capitalisations, so a message
                // containing "Expired" or "expire" becomes auth expired and anything else becomes
                // a server error.
                if (responseStr.contains("Expire") || responseStr.contains("expire")) {
                    onFailure(
                            AliyunErrorCode.ALIVC_ERR_AUTH_EXPIRED.getCode(),
                            AliyunErrorCode.ALIVC_ERR_AUTH_EXPIRED.getDescription(contextRef.get()),
                            requestId);
                } else {
                    onFailure(
                            AliyunErrorCode.ALIVC_ERR_QEQUEST_SAAS_SERVER_ERROR.getCode(),
                            AliyunErrorCode.ALIVC_ERR_QEQUEST_SAAS_SERVER_ERROR.getDescription(contextRef.get()),
                            requestId);
                }

                return;
            }

            String requestId = JsonUtils.getString(json, "RequestId");
            // Only reached when the parsed body has no StatusCode, so it is taken as the normal
            // success shape.
            onSuccess(JsonUtils.getString(json, "PlayAuth"), requestId);

        } catch (JSONException e) {
            VcPlayerLog.e(TAG, "e : " + e.getMessage());
            onFailure(AliyunErrorCode.ALIVC_ERR_DATA_ERROR.getCode(),
                    AliyunErrorCode.ALIVC_ERR_DATA_ERROR.getDescription(contextRef.get()), "");
        } catch (Exception e) {
            // Every other exception, including an I/O failure from getResponse, is reported as no
            // network with an empty request id.
            VcPlayerLog.e(TAG, "e : " + e.getMessage());
            onFailure(
                    AliyunErrorCode.ALIVC_ERR_NO_NETWORK.getCode(),
                    AliyunErrorCode.ALIVC_ERR_NO_NETWORK.getDescription(contextRef.get()),
                    "");
        }
    }

    @Override
    public void stopInner() {
        VcPlayerLog.e("trace0417_2", "GetPlayAuthRequest stopInner()...."
                + " httpClientHelper = " + httpClientHelper);

        // Null until runInBackground creates it, so a stop before then has nothing to abort.
        if (httpClientHelper != null) {
            httpClientHelper.stop();
        }
    }
}
