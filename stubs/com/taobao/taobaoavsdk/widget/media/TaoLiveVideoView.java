// Stand-in for the Taobao live video view's listener types (the native player can't be had).
package com.taobao.taobaoavsdk.widget.media;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class TaoLiveVideoView {
    public interface VideoStateListener {
        void onVideoStart(IMediaPlayer mediaPlayer);

        void onVideoPause(IMediaPlayer mediaPlayer);
    }

    public interface VideoEventListener {
    }
}
