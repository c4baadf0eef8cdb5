/*
 * Performs one signed HTTP GET for the GetVideoConfig action and reports either a
 * DownloadSwitchResult or an error code through the BaseRequest listener. runInBackground builds
 * the common and action parameters, turns them into a signed URL, checks wantStop, then sends the
 * request and classifies the reply. stopInner aborts the HTTP client once the request has begun.
 * The Context is held weakly and used only to look up error descriptions, so after it is collected
 * getDescription receives null.
 */
package com.aliyun.vodplayer.core.downloader.request;

import android.content.Context;
import android.text.TextUtils;

import com.alivc.player.AliyunErrorCode;
import com.alivc.player.VcPlayerLog;
import com.aliyun.vodplayer.signature.CommonParamsBuilder;
import com.aliyun.vodplayer.signature.RequestSigner;
import com.aliyun.vodplayer.core.downloader.model.DownloadSwitchResult;
import com.aliyun.vodplayer.utils.BaseRequest;
import com.aliyun.vodplayer.utils.HttpClientHelper;
import com.aliyun.vodplayer.utils.JsonUtils;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求VideoConfig
 */
public class GetVideoConfigRequest extends BaseRequest {

    private static final String TAG = GetVideoConfigRequest.class.getSimpleName();

    private String videoId = null;
    private String accessKeyId = null;
    private String accessKeySecret = null;
    private String authInfo = null;
    private String region = null;
    private String securityToken = null;

    private HttpClientHelper httpClient;
    /**
     * Weak so this request does not keep the Context alive; it is read only for error text.
     */
    private WeakReference<Context> contextRef;

    /**
     * sessionToken is stored as securityToken and later sent as the SecurityToken parameter.
     */
    public GetVideoConfigRequest(Context context, String authInfo, String accessKeyId, String accessKeySecret, String region, String sessionToken, String videoId, OnRequestListener listener) {
        super(context, listener);

        contextRef = new WeakReference<>(context);

        this.videoId = videoId;
        this.authInfo = authInfo;
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
        this.region = region;
        this.securityToken = sessionToken;
    }

    @Override
    public void runInBackground() {
        CommonParamsBuilder commonParamsBuilder = new CommonParamsBuilder(accessKeyId, accessKeySecret);
        GetVideoConfigParams getVideoConfigParams = new GetVideoConfigParams(authInfo, securityToken, videoId);
        RequestSigner requestSigner = new RequestSigner(accessKeyId, accessKeySecret);

        //构造Commonparams
        Map<String, String> commonParmasMap = commonParamsBuilder.build();
        commonParmasMap.put("Version", "2017-03-21");
        //形成请求地址
        if (TextUtils.isEmpty(region)) {
            // Used when region is null or empty; the field itself is overwritten, so later reads
            // also see this default.
            region = "cn-shanghai";
        }
        // The host is formed by placing the region between the vod prefix and the service domain,
        // so region cn-beijing yields a vod.cn-beijing host.
        String url = requestSigner.getSignedUrl("https://" + "vod." + region + ".aliyuncs" + ".com/", "GET", commonParmasMap, getVideoConfigParams.toParamMap());

        // 地址中带有SecurityToken, 不输出到日志
        VcPlayerLog.d(TAG, "GetVideoConfigRequest url created");
        VcPlayerLog.e("tmy0417_2", "GetVideoConfigRequest  runInBackground().... wantStop = " + wantStop);
        // The stop flag is checked only here, after the URL is built and before the network call;
        // a stop at this point reports code -1 with an empty message and request id.
        if (wantStop) {
            onFailure(-1, "", "");
            VcPlayerLog.e("tmy0417_2", "GetVideoConfigRequest  runInBackground().... return ");
            return;
        }

        //发起请求
        try {
            // The client is assigned to the field before doGet, so stopInner can reach it while
            // the GET is in progress.
            httpClient = new HttpClientHelper(url);
            String str = httpClient.doGet();
            VcPlayerLog.d(TAG, "GetVideoConfigRequest url response = " + str);
            // An empty body is reported as a data error with no request id, since there is nothing
            // to parse one from.
            if (TextUtils.isEmpty(str)) {
                onFailure(AliyunErrorCode.ALIVC_ERR_DATA_ERROR.getCode(), AliyunErrorCode.ALIVC_ERR_DATA_ERROR.getDescription(contextRef.get()),
                        "");
                return;
            } else {
                JSONObject json = new JSONObject(str);
                // Read before the error check so that both the failure and the success callbacks
                // can carry it.
                String requestId = JsonUtils.getString(json, "RequestId");
                //返回错误码，则请求失败，判断错误码是否存在
                if (json.has("StatusCode") && json.has("ResponseStr")) {
                    // Reached only when both StatusCode and ResponseStr are present; a body with
                    // just one of them falls through and is parsed as a success.
                    onFailure(AliyunErrorCode.ALIVC_ERR_REQUEST_ERROR.getCode(), AliyunErrorCode.ALIVC_ERR_REQUEST_ERROR.getDescription(contextRef.get()),
                            requestId);
                    return;
                }

                //正确返回,解析为下载开关结果
                DownloadSwitchResult downloadSwitchResult = DownloadSwitchResult.fromJson(json);
                // fromJson gets a non-null object here, so the result passed on is never null.
                onSuccess(downloadSwitchResult, requestId);
            }
        } catch (JSONException e) {
            // Malformed JSON is reported as a data error. This catch must come before the generic
            // one, which maps every other exception to the no-network code.
            VcPlayerLog.e(TAG, "e : " + e.getMessage());
            onFailure(AliyunErrorCode.ALIVC_ERR_DATA_ERROR.getCode(), AliyunErrorCode.ALIVC_ERR_DATA_ERROR.getDescription(contextRef.get()),
                    "");
        } catch (Exception e) {
            VcPlayerLog.e(TAG, "e : " + e.getMessage());
            onFailure(AliyunErrorCode.ALIVC_ERR_NO_NETWORK.getCode(), AliyunErrorCode.ALIVC_ERR_NO_NETWORK.getDescription(contextRef.get()),
                    "");
        }
        return;
    }

    @Override
    public void stopInner() {
        VcPlayerLog.e("tmy0417_2", "GetVideoConfigRequest  stopInner().... httpClientHelper =  " + httpClient);
        // httpClient is null until runInBackground reaches the request. A stop before that point
        // can only act through the wantStop check.
        if (httpClient != null) {
            VcPlayerLog.e("tmy0417_2", "GetVideoConfigRequest  stopInner().... httpClientHelper.stop()");
            httpClient.stop();
        }
    }
}
