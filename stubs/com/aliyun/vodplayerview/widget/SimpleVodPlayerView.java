// Replacement for the Aliyun VOD player's SimpleVodPlayerView (the native Aliyun player is not served by
// any registry): plays a URL or path in the platform VideoView (android.media.MediaPlayer). It has no
// download cache and no themes: setPlayingCache and setTheme change nothing.
package com.aliyun.vodplayerview.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.aliyun.vodplayer.core.requestflow.playinfo.MediaStreamInfo;
import com.aliyun.vodplayer.core.requestflow.source.SourceFlow;
import com.aliyun.vodplayer.media.AliyunLocalSource;
import com.aliyun.vodplayer.media.MediaSource;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;

/**
 * Plays in an embedded VideoView that fills the frame, and passes its completion event on to the
 * listener that was set.
 */
public class SimpleVodPlayerView extends FrameLayout {
    private final VideoView videoView;
    private boolean circlePlay;
    private boolean autoPlay;
    private IAliyunVodPlayer.OnCompletionListener onCompletionListener;

    public SimpleVodPlayerView(Context context) {
        this(context, null);
    }

    public SimpleVodPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleVodPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        // Looping and autoplay are read only when a source has been prepared, so changing them
        // later has no effect until the next source; without autoplay, nothing starts until
        // rePlay.
        videoView.setOnPreparedListener(mp -> {
            mp.setLooping(circlePlay);
            if (autoPlay) {
                videoView.start();
            }
        });
        videoView.setOnCompletionListener(mp -> {
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion();
            }
        });
    }

    public void setPlayingCache(boolean enable, String saveDir, int maxDurationSeconds, long maxSizeMb) {
    }

    public void setTheme(AliyunVodPlayerView.Theme theme) {
    }

    public void setCirclePlay(boolean circlePlay) {
        this.circlePlay = circlePlay;
    }

    public void setOnCompletionListener(IAliyunVodPlayer.OnCompletionListener listener) {
        this.onCompletionListener = listener;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setLocalSource(AliyunLocalSource source) {
        if (source != null && source.getSource() != null) {
            // The player's plain-URL source flow gives the one stream to play.
            String url = source.getSource();
            String path = Uri.parse(url).getPath();
            int dot = path == null ? -1 : path.lastIndexOf('.');
            // The format passed along is the text after the last dot in the URL's path: a path
            // ending in "a.mp4" gives "mp4", and a path with no dot gives null.
            SourceFlow flow = new SourceFlow(new MediaSource(url, dot >= 0 ? path.substring(dot + 1) : null, null, null));
            MediaStreamInfo stream = flow.getPlayAuthResult().getPlayInfoList().getPlayInfos().get(0);
            videoView.setVideoPath(stream.getPlayUrl());
        }
    }

    public void setVideoPath(String path) {
        videoView.setVideoPath(path);
    }

    /** Plays from the start. */
    public void rePlay() {
        videoView.seekTo(0);
        videoView.start();
    }

    public void pause() {
        if (videoView.isPlaying()) {
            videoView.pause();
        }
    }

    public void onStop() {
        pause();
    }

    public void onDestroy() {
        videoView.stopPlayback();
    }
}
