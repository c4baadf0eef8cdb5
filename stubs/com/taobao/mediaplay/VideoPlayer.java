// Stand-in for the Taobao media player (native, can't be had): the controls a player controller
// drives and the listeners it registers.
package com.taobao.mediaplay;

import android.view.View;

import com.taobao.taobaoavsdk.widget.media.TaoLiveVideoView;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public interface VideoPlayer {
    View getView();

    void start();

    void pause();

    void preparePlay();

    void seekTo(int position);

    void setPlayRate(float rate);

    boolean isPlaying();

    boolean isInPlaybackState();

    int getDuration();

    int getCurrentPosition();

    int getBufferPercentage();

    void registerOnCompletionListener(IMediaPlayer.OnCompletionListener listener);

    void unregisterOnCompletionListener(IMediaPlayer.OnCompletionListener listener);

    void registerOnErrorListener(IMediaPlayer.OnErrorListener listener);

    void unregisterOnErrorListener(IMediaPlayer.OnErrorListener listener);

    void registerOnPreparedListener(IMediaPlayer.OnPreparedListener listener);

    void unregisterOnPreparedListener(IMediaPlayer.OnPreparedListener listener);

    void registerVideoEventListener(TaoLiveVideoView.VideoEventListener listener);

    void unregisterVideoEventListener(TaoLiveVideoView.VideoEventListener listener);

    void registerVideoStateListener(TaoLiveVideoView.VideoStateListener listener);

    void unregisterVideoStateListener(TaoLiveVideoView.VideoStateListener listener);
}
