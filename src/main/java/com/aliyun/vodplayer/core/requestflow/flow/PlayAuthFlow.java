/*
 * Sets up playback from a PlayAuth credential in two steps. runFlow decodes the play source's
 * PlayAuth into a PlayAuth object, and on success issues a MediaInfoRequest for the play info;
 * each outcome is forwarded to the BaseFlow listener. The response is kept in mediaListInfo, which
 * getMediaInfo, getQualityResolver and isReady all read, so they only give real data after that
 * request succeeds. A client random made for each request is encrypted into it and later written
 * onto the response's play-auth field. stopInner cancels the media request in flight, and the
 * stopped flag keeps a new one from starting.
 */
package com.aliyun.vodplayer.core.requestflow.flow;

import android.content.Context;

import com.alivc.player.AliyunErrorCode;
import com.alivc.player.TBMPlayer;
import com.alivc.player.VcPlayerLog;
import com.aliyun.vodplayer.core.PlayAuthResult;
import com.aliyun.vodplayer.core.quality.IQualityChooser;
import com.aliyun.vodplayer.core.requestflow.BaseFlow;
import com.aliyun.vodplayer.core.requestflow.flow.auth.PlayAuth;
import com.aliyun.vodplayer.core.requestflow.flow.auth.PlayAuthBackup;
import com.aliyun.vodplayer.core.requestflow.playinfo.MediaInfoRequest;
import com.aliyun.vodplayer.core.requestflow.playinfo.MediaStreamInfo;
import com.aliyun.vodplayer.core.requestflow.playinfo.PlayInfoList;
import com.aliyun.vodplayer.core.requestflow.playinfo.PlayInfoResponse;
import com.aliyun.vodplayer.core.requestflow.playinfo.VideoBase;
import com.aliyun.vodplayer.media.MediaInfo;
import com.aliyun.vodplayer.media.PlaySource;
import com.aliyun.vodplayer.utils.AuthDecoder;
import com.aliyun.vodplayer.utils.BaseRequest;

import java.lang.ref.WeakReference;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

//PlayAuth播放流程
public class PlayAuthFlow extends BaseFlow {
    private final static String TAG = PlayAuthFlow.class.getSimpleName();

    /**
     * Weak reference; the Context goes into request creation and error descriptions and may be
     * null once collected.
     */
    private WeakReference<Context> contextRef;
    /**
     * Null until the media request succeeds; each getter below treats null as no data yet.
     */
    protected PlayInfoResponse mediaListInfo;

    private MediaInfoRequest mediaRequest = null;

    /**
     * Set by parsePlayAuth; requestMediaInfo reads it with no null check, so it must run only
     * after a successful parse.
     */
    private PlayAuth playAuthInfo;

    private PlaySource source;

    /**
     * Generated again on each requestMediaInfo call and written into the response on success, in
     * place of the response's own play-auth value.
     */
    protected String clientRand;

    /**
     * 构造函数
     */
    public PlayAuthFlow(Context context, PlaySource source) {
        contextRef = new WeakReference<>(context);
        this.source = source;
    }

    @Override
    protected boolean hasSource() {
        return source != null;
    }

    @Override
    public MediaInfo getMediaInfo() {
        // Always a new object; its fields keep their defaults when no response has arrived and no
        // parsed PlayAuth exists.
        MediaInfo mediaInfo = new MediaInfo();

        PlayInfoList playInfoList = getPlayInfoList();
        if (playInfoList != null) {

            int duration = 0;

            List<MediaStreamInfo> streamInfos = playInfoList.getPlayInfos();
            if (streamInfos != null) {
                PlayAuthResult qualityResolver = new PlayAuthResult(playInfoList, "", IQualityChooser.InfoFrom.Saas);
                String quality = null;
                // Each stream adds one quality entry with its size, and duration is overwritten on
                // every pass, so the last stream wins: durations 120 then 121 give 121, and an
                // empty list leaves 0.
                for (MediaStreamInfo streamInfo : streamInfos) {
                    quality = qualityResolver.getQuality(streamInfo);
                    VcPlayerLog.d(TAG, "quality = " + quality);
                    mediaInfo.addQuality(quality, streamInfo.getSize());
                    duration = streamInfo.getDuration();
                }
            }

            mediaInfo.setDuration(duration);
        }
        VideoBase videoBaseInfo = getPlayInfo();
        if (videoBaseInfo != null) {
            mediaInfo.setTitle(videoBaseInfo.getTitle());
            mediaInfo.setCoverUrl(videoBaseInfo.getCoverUrl());
            mediaInfo.setVideoId(videoBaseInfo.getVideoId());
            mediaInfo.setStatus(videoBaseInfo.getStatus());

            if (videoBaseInfo.getThumbnails() != null && !videoBaseInfo.getThumbnails().isEmpty()) {
                mediaInfo.setThumbnailUrl((videoBaseInfo.getThumbnails().get(0)).getUrl());
            }
        } else {
            //当VideoBase为null时
            PlayAuthBackup backup = getPlayAuthInfo();
            // Without a VideoBase, the basic fields come from the backup data inside the parsed
            // PlayAuth; no thumbnail is set on this path.
            if (backup != null) {
                mediaInfo.setTitle(backup.getTitle());
                mediaInfo.setCoverUrl(backup.getCoverUrl());
                mediaInfo.setVideoId(backup.getVideoId());
                mediaInfo.setStatus(backup.getStatus());
            }
        }

        return mediaInfo;
    }

    @Override
    public PlayAuthResult getQualityResolver() {
        PlayInfoList playInfos = getPlayInfoList();
        // The local named quality is the response's play-auth field, which requestMediaInfo
        // replaced with clientRand; it is null before any response arrives.
        String quality = getMediaId();
        VcPlayerLog.w("tmy1022", "0824 getQualityChooser = otherFlow , playInfoList = " + playInfos);
        return new PlayAuthResult(playInfos, quality);
    }

    protected PlayInfoList getPlayInfoList() {
        VcPlayerLog.w("tmy1022", "0824 mMediaListInfo  = " + mediaListInfo);
        return mediaListInfo != null ? mediaListInfo.getPlayInfoList() : null;
    }

    protected String getMediaId() {
        return mediaListInfo != null ? mediaListInfo.getPlayAuth() : null;
    }

    private VideoBase getPlayInfo() {
        return mediaListInfo != null ? mediaListInfo.getVideoBase() : null;
    }

    @Override
    public boolean isReady() {
        // Requires a stored response and an available source; source is read only once a response
        // exists.
        return mediaListInfo != null ? source.isAvailable() : false;
    }

    /**
     * 解析PlayAuth后请求播放信息
     */
    @Override
    public void runFlow() {
        // The second step is started from the first step's success callback, so the media request
        // never starts when parsing fails; a failure in either step reaches the flow listener with
        // its code, message and request id.
        parsePlayAuth(contextRef.get(), new OnFlowResultListener() {
            @Override
            public void onSuccess(String requestId) {
                requestPlayInfo();
            }

            @Override
            public void onFailure(int code, String msg, String requestId) {
                if (listener != null) {
                    listener.onFailure(code, msg, requestId);
                }
            }
        });
    }

    @Override
    protected void stopInner() {
        // Only the media request can be cancelled; parsePlayAuth finishes inside runFlow itself
        // and leaves nothing running.
        if (mediaRequest != null) {
            mediaRequest.stop();
        }
    }

    private void requestPlayInfo() {
        requestMediaInfo(contextRef.get(), new OnFlowResultListener() {
            @Override
            public void onSuccess(String requestId) {
                if (listener != null) {
                    listener.onSuccess(requestId);
                }
            }

            @Override
            public void onFailure(int code, String msg, String rquestId) {
                if (listener != null) {
                    listener.onFailure(code, msg, rquestId);
                }
            }
        });
    }

    @Override
    public String getRegion() {
        return source != null ? source.getRegion() : null;
    }

    /**
     * Taken from the play source, not the decoded PlayAuth, and passed to the media request.
     */
    public String getStsToken() {
        return source != null ? source.getStsToken() : null;
    }

    @Override
    public String getVideoId() {
        return playAuthInfo != null ? playAuthInfo.getVideoId() : null;
    }

    private PlayAuthBackup getPlayAuthInfo() {
        return playAuthInfo != null ? playAuthInfo.getBackup() : null;
    }

    /**
     * 解析PlayAuth
     */
    protected void parsePlayAuth(Context context, OnFlowResultListener listener) {
        // A null decode result is reported as a data error before any JSON parsing is tried.
        String playAuth = AuthDecoder.decode(source.getPlayAuth());
        // 解码后的内容含有AccessKeySecret, 不输出到日志
        VcPlayerLog.d("tanmuyi" + TAG, "playAuthJson decoded = " + (playAuth != null));

        //解压失败
        if (playAuth == null) {
            listener.onFailure(AliyunErrorCode.ALIVC_ERR_DATA_ERROR.getCode(),
                    AliyunErrorCode.ALIVC_ERR_DATA_ERROR.getDescription(contextRef.get()), "");
            return;
        }

        try {
            // A null fromJson result overwrites any earlier parsed value, while a JSON exception
            // leaves playAuthInfo unchanged; both cases end in the same data-error report.
            playAuthInfo = PlayAuth.fromJson(new JSONObject(playAuth));
            if (playAuthInfo == null) {
                if (listener != null) {
                    listener.onFailure(AliyunErrorCode.ALIVC_ERR_DATA_ERROR.getCode(),
                            AliyunErrorCode.ALIVC_ERR_DATA_ERROR.getDescription(contextRef.get()), "");
                }
                return;
            }
            if (listener != null) {
                // The request id is empty because this step makes no network call.
                listener.onSuccess("");
            }
        } catch (JSONException e) {
            VcPlayerLog.e(TAG, "e : " + e.getMessage());
            if (listener != null) {
                listener.onFailure(AliyunErrorCode.ALIVC_ERR_DATA_ERROR.getCode(),
                        AliyunErrorCode.ALIVC_ERR_DATA_ERROR.getDescription(contextRef.get()), "");
            }
        }
    }

    protected void requestMediaInfo(Context context, final OnFlowResultListener listener) {

        // Checked before playAuthInfo is touched; a stopped flow reports code -1 with an empty
        // message and request id.
        if (stopped) {
            VcPlayerLog.e(TAG, " fail : stop..");
            if (listener != null) {
                listener.onFailure(-1, "", "");
            }
            return;
        }

        String region = playAuthInfo.getRegion();
        String accessKeyId = playAuthInfo.getAccessKeyId();
        String accessKeySecret = playAuthInfo.getAccessKeySecret();
        String des = playAuthInfo.getDes();
        String videoId = playAuthInfo.getRequestVideoId();
        String playAuth = playAuthInfo.getPlayAuth();
        String stsToken = getStsToken();

        clientRand = TBMPlayer.getClientRand();
        // The plain random stays in clientRand, and only its encrypted form goes into the request.
        String playAuthRequest = TBMPlayer.getEncryptRand(clientRand);

        // Kept in a field so stopInner can cancel it; each call replaces the previous reference.
        mediaRequest = new MediaInfoRequest(contextRef.get(), region, stsToken, des, accessKeyId, accessKeySecret, videoId,
                playAuth, playAuthRequest, new BaseRequest.OnRequestListener<PlayInfoResponse>() {

            @Override
            public void onSuccess(PlayInfoResponse result, String requestId) {
                VcPlayerLog.e(TAG, "MediaInfoRequest onSuccess : mediaListInfo = " + result);
                // Stored before the listener is notified, so a listener calling getMediaInfo or
                // isReady sees the new response; its play-auth field is then replaced with
                // clientRand.
                mediaListInfo = result;
                mediaListInfo.setPlayAuth(clientRand);

                if (listener != null) {
                    listener.onSuccess(requestId);
                }
            }

            @Override
            public void onFailure(int code, String msg, String requestId) {
                VcPlayerLog.e(TAG, "MediaInfoRequest fail : code = " + code + ", msg = " + msg);
                if (listener != null) {
                    listener.onFailure(code, msg, requestId);
                }
            }

        });

        // The config must be set before start so that the request runs with the flow's settings.
        mediaRequest.setRequestConfig(getRequestConfig());
        mediaRequest.start();
    }
}
