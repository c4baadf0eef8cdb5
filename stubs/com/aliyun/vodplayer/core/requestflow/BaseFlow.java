// Replacement for the Aliyun player's request-flow base: start, the result listener, and the
// media and play-info getters each kind of source flow fills in.
package com.aliyun.vodplayer.core.requestflow;

import com.aliyun.vodplayer.core.PlayAuthResult;
import com.aliyun.vodplayer.media.MediaInfo;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseFlow {

    public interface OnFlowResultListener {
        void onSuccess(String requestId);

        void onFailure(int code, String msg, String requestId);
    }

    protected OnFlowResultListener listener;
    protected volatile boolean stopped;
    private final Map<String, String> requestConfig = new HashMap<>();

    public void setOnFlowResultListener(OnFlowResultListener listener) {
        this.listener = listener;
    }

    public void start() {
        stopped = false;
        runFlow();
    }

    protected void runFlow() {
    }

    protected abstract void stopInner();

    protected abstract boolean hasSource();

    protected Map<String, String> getRequestConfig() {
        return requestConfig;
    }

    public boolean isValid() {
        return hasSource();
    }

    public boolean isReady() {
        return isValid();
    }

    public MediaInfo buildPlayerMediaInfo() {
        return null;
    }

    public MediaInfo getMediaInfo() {
        return buildPlayerMediaInfo();
    }

    public PlayAuthResult getQualityResolver() {
        return null;
    }

    public PlayAuthResult getQualityChooser() {
        return getQualityResolver();
    }

    public PlayAuthResult getPlayAuthResult() {
        return getQualityChooser();
    }

    public String getDefinition() {
        return null;
    }

    public String getFormat() {
        return null;
    }

    public String getPlayAuth() {
        return null;
    }

    public String getRegion() {
        return null;
    }

    public String getSourceUrl() {
        return null;
    }

    public String getVideoId() {
        return null;
    }
}
