/*
 * Wraps a SimpleVodPlayerView with a cover image, title, watch count, back and close buttons, and
 * a shade with a play button. Callers set the source with setPlaySource, where autoplay is off,
 * and add setCoverImage and setVideoInfo. Playback starts only when the user taps play, which
 * hides the shade, cover and button. When playback completes or onStop runs, the player pauses and
 * the shade and play button come back, but the cover does not. Back and close taps go to the
 * optional BkVideoListener, and destory releases the player.
 */
package com.belrilin.ui.component;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aliyun.vodplayer.media.AliyunLocalSource;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.aliyun.vodplayerview.widget.SimpleVodPlayerView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.belrilin.utils.videotools.ScreenStatusController;
import com.lorridor.R;
import com.lorridor.common.utils.FrescoUtils;

public class BkVideoView extends RelativeLayout implements View.OnClickListener {

    /**
     * May stay null; onClick checks it before forwarding back or close taps.
     */
    private BkVideoListener videoListener;
    private SimpleVodPlayerView videoView;
    private ScreenStatusController screenController = null;
    private ImageView ivBack, ivClose, ivPlay;
    private TextView tvVideoTitle, tvWatchNum;
    private View shadView;
    private SimpleDraweeView sdvCover;

    public void setVideoListener(BkVideoListener listener){
        videoListener = listener;
    }

    public BkVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.app_view_small_height_view, this);
        initViews();
    }

    public BkVideoView(Context context) {
        this(context, null);
    }

    public BkVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initViews() {
        videoView = (SimpleVodPlayerView)findViewById(R.id.video_view);
        ivBack = (ImageView) findViewById(R.id.video_back);
        ivClose = (ImageView) findViewById(R.id.video_close);
        shadView = findViewById(R.id.view_shad);
        ivPlay = (ImageView)findViewById(R.id.iv_play);
        sdvCover = (SimpleDraweeView)findViewById(R.id.sdv_video_cover_image);
        tvVideoTitle = (TextView)findViewById(R.id.tv_video_title);
        tvWatchNum = (TextView)findViewById(R.id.tv_video_watch_num);

        ivBack.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        ivPlay.setOnClickListener(this);

        /**
         * 设置是否保持屏幕常亮。
         */
        videoView.setKeepScreenOn(true);

        // The cache directory is built under the external storage root and handed to the player
        // along with the caching settings.
        String config = Environment.getExternalStorageDirectory().getAbsolutePath() + "/hs_video_cache";
        videoView.setPlayingCache(true, config, 60 * 60, 300L);
        videoView.setTheme(AliyunVodPlayerView.Theme.Red);
        // With looping off, playback ends and the completion listener below brings back the shade.
        videoView.setCirclePlay(false);
        videoView.setOnCompletionListener(new IAliyunVodPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                // Brings back the shade and play button at the end, so the user can start the
                // video again.
                showShadView();;
            }
        });
    }

    public void setVideoInfo(String title, String watchNum){
        tvVideoTitle.setText(title);
        tvWatchNum.setText(String.format(watchNum));
    }

    /**
     * Does nothing once destory has nulled the player or when the id is null or empty; the same
     * string is used as the local source and as the video path.
     */
    public void setPlaySource(String vid) {
        if (videoView != null && !TextUtils.isEmpty(vid)) {
            videoView.setAutoPlay(false);
            AliyunLocalSource.AliyunLocalSourceBuilder mVidSts = new AliyunLocalSource.AliyunLocalSourceBuilder();
            mVidSts.setSource(vid);

            AliyunLocalSource vidSource = mVidSts.build();
            videoView.setLocalSource(vidSource);
            videoView.setVideoPath(vid);
        }
    }

    public void setCoverImage(String coverImage) {
        if (!TextUtils.isEmpty(coverImage)) {
            FrescoUtils.loadImage(sdvCover, coverImage);
        }
    }

    /**
     * Forwards the stop to the player and shows the replay overlay; after destory it does nothing.
     */
    public void onStop() {
        if (videoView != null) {
            videoView.onStop();
            showShadView();
        }
    }

    /**
     * Pauses and shows the shade and play button; the cover image is left hidden once playback has
     * begun.
     */
    public void showShadView() {
        videoView.pause();
        shadView.setVisibility(View.VISIBLE);
        ivPlay.setVisibility(View.VISIBLE);
    }

    /**
     * Releases the player and nulls it, which turns later setPlaySource and onStop calls into
     * no-ops.
     */
    public void destory(){
        if(videoView!=null){
            videoView.onDestroy();
            videoView = null;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.video_close:
                if (videoListener != null) {
                    videoListener.onCloseClick();
                }
                break;
            case R.id.video_back:
                if (videoListener != null) {
                    videoListener.onBackClick();
                }
                break;
            case R.id.iv_play:
                // Restarts playback, then hides the overlay and the cover so the video is visible.
                videoView.rePlay();
                shadView.setVisibility(View.GONE);
                sdvCover.setVisibility(View.GONE);
                ivPlay.setVisibility(View.GONE);
                break;
        }
    }

    public interface BkVideoListener {
        void onBackClick();
        void onCloseClick();
    }
}
