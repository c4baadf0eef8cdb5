// Replacement for the Aliyun player's play-info result: the streams to play and each stream's
// quality name (its definition).
package com.aliyun.vodplayer.core;

import com.aliyun.vodplayer.core.quality.IQualityChooser;
import com.aliyun.vodplayer.core.requestflow.playinfo.MediaStreamInfo;
import com.aliyun.vodplayer.core.requestflow.playinfo.PlayInfoList;

public class PlayAuthResult implements IQualityChooser {
    private final PlayInfoList playInfoList;

    public PlayAuthResult(PlayInfoList playInfoList, String playAuth) {
        this.playInfoList = playInfoList;
    }

    public PlayAuthResult(PlayInfoList playInfoList, String playAuth, InfoFrom infoFrom) {
        this.playInfoList = playInfoList;
    }

    public String getQuality(MediaStreamInfo streamInfo) {
        return streamInfo == null ? null : streamInfo.getDefinition();
    }

    public PlayInfoList getPlayInfoList() {
        return playInfoList;
    }
}
