/*
 * Flow for a media source given directly, with no server request. It is always ready, reports
 * success as soon as it runs, and builds its media info and play result from the MediaSource
 * fields. It exposes one quality labelled "OD", used both as the flow's definition and as the
 * definition of its single stream.
 */
package com.aliyun.vodplayer.core.requestflow.source;

import com.aliyun.vodplayer.core.PlayAuthResult;
import com.aliyun.vodplayer.core.requestflow.BaseFlow;
import com.aliyun.vodplayer.core.requestflow.playinfo.MediaStreamInfo;
import com.aliyun.vodplayer.core.requestflow.playinfo.PlayInfoList;
import com.aliyun.vodplayer.media.MediaInfo;
import com.aliyun.vodplayer.media.MediaSource;

import java.util.ArrayList;
import java.util.List;

/**
 * 播放源画质源流程信息
 *
 */
public class SourceFlow extends BaseFlow {
    /**
     * 播放源
     */
    private MediaSource source;

    public SourceFlow(MediaSource source) {
        this.source = source;
    }

    @Override
    public boolean isReady() {
        // There is nothing to fetch, so the flow is ready from construction.
        return true;
    }

    @Override
    public void runFlow() {
        // Success is reported at once, in the caller's thread, with an empty string, and only if a
        // listener is set.
        if (listener != null) {
            listener.onSuccess("");
        }
    }

    @Override
    protected void stopInner() {
    }

    @Override
    public String getDefinition() {
        return "OD";
    }

    @Override
    public MediaInfo getMediaInfo() {
        MediaInfo mediaInfo = new MediaInfo();
        // A single quality with size 0L; duration is set to 0 because the source supplies none.
        mediaInfo.addQuality(getDefinition(), 0L);
        mediaInfo.setDuration(0);
        mediaInfo.setTitle(source.getTitle());
        mediaInfo.setCoverUrl(source.getCoverUrl());
        return mediaInfo;
    }

    @Override
    public String getPlayAuth() {
        // A direct source needs no play auth.
        return null;
    }

    @Override
    public PlayAuthResult getPlayAuthResult() {
        // Only format, URL and definition are set; other fields keep their defaults, so the stream
        // reads as not encrypted (flag 0) with an empty downloadType. With a null source, the
        // stream has no URL or format.
        MediaStreamInfo fd = new MediaStreamInfo();
        if (source != null) {
            fd.setFormat(source.getFormat());
            fd.setPlayUrl(source.getUrl());
            fd.setDefinition("OD");
        }

        List<MediaStreamInfo> infos = new ArrayList<>();
        infos.add(fd);
        PlayInfoList playInfoList = new PlayInfoList(infos);
        return new PlayAuthResult(playInfoList, "");
    }

    @Override
    protected boolean hasSource() {
        return source != null;
    }

    public MediaSource getSource() {
        return source;
    }
}
