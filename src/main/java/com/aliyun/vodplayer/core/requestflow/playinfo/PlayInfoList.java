/*
 * Wraps the list of streams parsed from the "PlayInfo" array of a play-info JSON object.
 */
package com.aliyun.vodplayer.core.requestflow.playinfo;

import com.alivc.player.VcPlayerLog;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 视频播放地址描述
 *
 */
public class PlayInfoList {
    private static final String TAG = PlayInfoList.class.getSimpleName();

    /**
     * 视频流集合
     */
    private List<MediaStreamInfo> playInfos;

    public PlayInfoList(List<MediaStreamInfo> playInfos) {
        this.playInfos = playInfos;
    }

    /**
     * 解析播放地址列表json
     */
    public static PlayInfoList fromJson(JSONObject response) {
        // A null response gives null. A missing or non-array "PlayInfo" makes org.json's
        // getJSONArray throw; that is logged and also gives null, so a non-null result always
        // carries a list.
        PlayInfoList data = null;
        if (response != null) {
            try {
                List<MediaStreamInfo> infos = MediaStreamInfo.parseList(response.getJSONArray("PlayInfo"));
                data = new PlayInfoList(infos);
            } catch (JSONException e) {
                VcPlayerLog.e(TAG, "e : " + e.getMessage());
            }
        }

        return data;
    }

    public List<MediaStreamInfo> getPlayInfos() {
        return playInfos;
    }
}
