// Replacement for the Aliyun VOD player's IAliyunVodPlayer listener type (not served by any registry):
// told when playback reaches the end.
package com.aliyun.vodplayer.media;

public interface IAliyunVodPlayer {
    interface OnCompletionListener {
        void onCompletion();
    }
}
