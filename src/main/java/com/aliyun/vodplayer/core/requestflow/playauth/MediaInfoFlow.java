/*
 * Fetches the play info list and display metadata for a video id and turns them into a MediaInfo
 * and a quality chooser. start builds a MediaInfoRequest from the source's credentials and a fresh
 * client random, then relays its result to the flow's listener. A success stores the response in
 * mediaListInfo, and buildPlayerMediaInfo, getQualityChooser and the protected getters read that
 * field afterwards, so before a success they return empty or null data. stopInner cancels the
 * request in flight, and the stopped check keeps a new one from starting.
 */
package com.aliyun.vodplayer.core.requestflow.playauth;

import android.content.Context;

import com.alivc.player.TBMPlayer;
import com.alivc.player.VcPlayerLog;
import com.aliyun.vodplayer.core.PlayAuthResult;
import com.aliyun.vodplayer.core.quality.IQualityChooser;
import com.aliyun.vodplayer.core.requestflow.BaseFlow;
import com.aliyun.vodplayer.core.requestflow.mediainfo.MediaInfoRequest;
import com.aliyun.vodplayer.core.requestflow.playinfo.MediaStreamInfo;
import com.aliyun.vodplayer.core.requestflow.playinfo.PlayInfoList;
import com.aliyun.vodplayer.core.requestflow.playinfo.PlayInfoResponse;
import com.aliyun.vodplayer.core.requestflow.playinfo.VideoBase;
import com.aliyun.vodplayer.media.MediaInfo;
import com.aliyun.vodplayer.media.MediaSource2;
import com.aliyun.vodplayer.utils.BaseRequest;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 基于VID获取视频列表及视频信息。
 */
public class MediaInfoFlow extends BaseFlow {
    private static final String TAG = MediaInfoFlow.class.getSimpleName();
    private WeakReference<Context> contextRef;
    /**
     * Kept so stopInner can cancel it; null until requestMediaInfo creates it, and replaced on
     * each call.
     */
    private MediaInfoRequest mediaInfoRequest = null;
    //网络请求使用哪个随机数
    protected String clientRand;
    //基于VID的视频列表
    protected PlayInfoResponse mediaListInfo;
    //数据源，也就是包括URL在内的一些必要参数
    private MediaSource2 mediaSource;

    public MediaInfoFlow(Context context, MediaSource2 mediaSource) {
        this.contextRef = new WeakReference<Context>(context);
        this.mediaSource = mediaSource;
    }

    /**
     * 判断数据源是否有效，有效才可以开始请求视频列表
     *
     * @return 是否验证通过
     */
    @Override
    public boolean isValid() {
        // A null source is invalid, so callers that check this first avoid the unguarded
        // mediaSource reads in requestMediaInfo.
        return mediaSource != null && mediaSource.isValid();
    }

    @Override
    public void start() {
        //该方法会请求视频列表
        requestMediaInfo(contextRef.get(), new OnFlowResultListener() {
            @Override
            public void onSuccess(String requestID) {
                if (listener != null) {
                    listener.onSuccess(requestID);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg, String requestID) {
                if (listener != null) {
                    listener.onFailure(errorCode, msg, requestID);
                }
            }
        });
    }

    public String getSourceId() {
        // Returns the vid used as the request's video id, or null when there is no source.
        return mediaSource != null ? mediaSource.getVid() : null;
    }

    /**
     * 请求视频信息，主要用于：
     * 1. 获取视频列表
     * 2. 获取封面，title等展现数据
     *
     * @param context
     * @param resultListener 请求结果回调
     */
    protected void requestMediaInfo(Context context, OnFlowResultListener resultListener) {
        //停止的情况下，不发起请求
        if (stopped) {
            VcPlayerLog.e(TAG, " fail : stop..");
            if (resultListener != null) {
                resultListener.onFailure(-1, "", "");
            }
            return;
        }
        String stsServer = mediaSource.getStsServer();
        String accessKeyId = mediaSource.getAccessKeyId();
        String accessKeySecret = mediaSource.getAccessKeySecret();
        String securityToken = mediaSource.getSecurityToken();
        String vid = getSourceId();
        // The play domain is left empty, and a further empty string is passed positionally after
        // the token.
        String playDomain = "";
        // The encrypted random depends on this value, so the two must come from the same call
        // sequence.
        clientRand= TBMPlayer.getClientRand();
        String encryptRand =TBMPlayer.getEncryptRand(clientRand);
        mediaInfoRequest = new MediaInfoRequest(contextRef.get(), stsServer, vid, playDomain,
                accessKeyId, accessKeySecret, securityToken, "", encryptRand, new BaseRequest.OnRequestListener<PlayInfoResponse>() {
            @Override
            public void onSuccess(PlayInfoResponse resultData, String requestID) {
                VcPlayerLog.e(TAG, "MediaInfoRequest onSuccess : mediaListInfo = " + resultData);
                //获取到视频列表
                mediaListInfo = resultData;
                // The response's play auth is replaced by the plain client random, which
                // getMediaListId later returns and getQualityChooser hands to PlayAuthResult.
                mediaListInfo.setPlayAuth(clientRand);
                if (resultListener != null) {
                    resultListener.onSuccess(requestID);
                }
            }

            @Override
            public void onFailure(int code, String msg, String requestId) {
                VcPlayerLog.e(TAG, "MediaInfoRequest fail : code = " + code + ", msg = " + msg);
                if (resultListener != null) {
                    resultListener.onFailure(code, msg, requestId);
                }
            }
        });
        // The config from BaseFlow must be applied before startRequest so the request uses it.
        mediaInfoRequest.setRequestConfig(getRequestConfig());
        mediaInfoRequest.startRequest();
    }

    @Override
    protected void stopInner() {
        if (mediaInfoRequest != null) {
            mediaInfoRequest.stopRequest();
        }
    }

    @Override
    public String getSourceUrl() {
        return mediaSource != null ? mediaSource.getUrl() : null;
    }

    @Override
    public MediaInfo buildPlayerMediaInfo() {
        //根据mediaListInfo（视频列表）创建MediaInfo，然后返回
        MediaInfo mediaInfo = new MediaInfo();
        // Each stream overwrites this, so the last stream's duration wins; for streams of 120 and
        // 121 the result is 121, and an empty list leaves 0.
        int duration = 0;
        PlayInfoList playInfoList = getMediaListInfo();
        if (playInfoList != null) {
            List<MediaStreamInfo> list = playInfoList.getPlayInfos();
            if (list != null) {
                // Built only to label each stream's quality, so the play auth is empty here,
                // unlike the chooser that getQualityChooser returns.
                PlayAuthResult qualityChooser = new PlayAuthResult(playInfoList, "", IQualityChooser.InfoFrom.Saas);
                for (MediaStreamInfo streamInfo : list) {
                    String format = qualityChooser.getQuality(streamInfo);
                    VcPlayerLog.d(TAG, "quality = " + format);
                    mediaInfo.addQuality(format, streamInfo.getSize());
                    duration = streamInfo.getDuration();
                }
            }
            // Set whenever a play info list exists, even when its stream list is null, in which
            // case the duration stays 0.
            mediaInfo.setDuration(duration);
        }

        //获取当前视频的封面，状态等信息
        VideoBase videoBase = getPrimaryMediaInfo();
        if (videoBase != null) {
            mediaInfo.setTitle(videoBase.getTitle());
            mediaInfo.setStatus(videoBase.getStatus());
            mediaInfo.setVideoId(videoBase.getVideoId());
            mediaInfo.setCoverUrl(videoBase.getCoverUrl());
            // Only the first thumbnail is used, and only when the list is non-null and non-empty.
            if (!(videoBase.getThumbnails() == null || videoBase.getThumbnails().isEmpty())) {
                mediaInfo.setThumbnailUrl(videoBase.getThumbnails().get(0).getUrl());
            }
        }

        return mediaInfo;
    }

    @Override
    public String getFormat() {
        return "";
    }

    @Override
    public PlayAuthResult getQualityChooser() {
        PlayInfoList playInfoList = getMediaListInfo();
        // This is the stored client random, so the chooser carries the same value that the success
        // callback wrote.
        String playAuth = getMediaListId();
        VcPlayerLog.w("trace1022", "0824 getQualityChooser = otherFlow , playInfoList = " + playInfoList);
        return new PlayAuthResult(playInfoList, playAuth);
    }

    protected PlayInfoList getMediaListInfo() {
        VcPlayerLog.w("trace1022", "0824 mMediaListInfo  = " + mediaListInfo);
        PlayInfoList mediaList = null;
        if (mediaListInfo != null) {
            mediaList = mediaListInfo.getPlayInfoList();
        }
        return mediaList;
    }

    protected String getMediaListId() {
        String playAuth = null;
        if (mediaListInfo != null) {
            playAuth = mediaListInfo.getPlayAuth();
        }
        return playAuth;
    }

    //获取主要视频的展示用数据，如封面，名字等
    private VideoBase getPrimaryMediaInfo() {
        VideoBase videoBase = null;
        if (mediaListInfo != null) {
            videoBase = mediaListInfo.getVideoBase();
        }
        return videoBase;
    }

    @Override
    protected boolean hasSource() {
        // Weaker than isValid: a source that exists but fails its own check still counts here.
        return mediaSource != null;
    }
}
