/*
 * Drives a video player's bottom control bar and an animated fullscreen mode for the player's
 * view. It builds its controls by inflating a default layout or takes caller-supplied views, then
 * wires them to the player. A handler loop refreshes time labels and the seek bar every 700 ms
 * while playback runs. Player callbacks for start, pause, completion, error and prepare switch
 * that loop and the play icon. Entering fullscreen moves the player view into the activity's decor
 * view and rotates it 90 degrees to fill the screen. Exiting reverses the animation and puts the
 * view back into its saved parent, index and layout params.
 */
package com.taobao.taobaoavsdk.widget.extra;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.taobao.media.NavigationBarHelper;
import com.taobao.mediaplay.VideoPlayer;
import com.taobao.mediaplay.listener.PlayRateListener;
import com.taobao.taobaoavsdk.R;
import com.taobao.taobaoavsdk.widget.media.TaoLiveVideoView;

import java.util.Locale;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class PlayerController implements Handler.Callback, SeekBar.OnSeekBarChangeListener, OrientationHelper.OrientationListener, TaoLiveVideoView.VideoStateListener, TaoLiveVideoView.VideoEventListener, IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener, IMediaPlayer.OnPreparedListener {
    /**
     * Playback speeds cycled by the rate button, indexed by playRateIndex: 0 is 1.0x, 1 is 1.5x, 2
     * is 2.0x.
     */
    private static final float[] PLAY_RATES = {1.0f, 1.5f, 2.0f};
    private static final String TAG = "PlayerController";
    /**
     * Equals the 700 ms delay that startUpdates and updateProgress pass as a literal between
     * progress refreshes.
     */
    public static final int AUTO_HIDE_DELAY_MS = 700;
    public static final int MSG_UPDATE_PROGRESS = 1;
    private Context context;
    private VideoPlayer player;
    /**
     * Activity decor view that hosts the player view while it is fullscreen; looked up once and
     * then reused.
     */
    FrameLayout decorView;
    /**
     * Set once the API 18 fullscreen window flag has been applied during the current enter
     * animation, so the update listener applies it only once.
     */
    boolean windowFlagSet;
    /**
     * Screen width in pixels; computed only while it is 0, so the first successful value is kept
     * for later transitions.
     */
    int screenWidth;
    int screenHeight;
    ViewGroup.LayoutParams originalParams;
    /**
     * Player view's top-left position in the window, captured before entering fullscreen and used
     * for both the enter and exit translations.
     */
    int[] originalLocation;
    float savedTranslationX;
    float savedTranslationY;
    int originalWidth;
    int originalHeight;
    /**
     * Child index of the player view in parentContainer, so exitFullscreen can reinsert it at the
     * same position.
     */
    int originalIndex;
    /**
     * Parent that held the player view before fullscreen; captured only on the first entry and
     * reused afterwards.
     */
    ViewGroup parentContainer;
    AnimatorSet enterAnimator;
    AnimatorSet exitAnimator;
    /**
     * True while an enter or exit animation runs; both transitions refuse to start while it is
     * set.
     */
    boolean animating;
    private OrientationHelper orientationHelper;
    private ControllerViews controllerViews;
    private PlayRateListener playRateListener;
    private FullscreenGuard fullscreenGuard;
    private SeekStateListener seekStateListener;
    private PositionListener positionListener;
    private Handler progressHandler;
    /**
     * Root of the inflated default layout; stays null when the caller supplies its own views.
     */
    private View controllerView;
    /**
     * True while the user drags the seek bar, so updateProgress leaves the bar and time label
     * alone.
     */
    private boolean seeking = false;
    /**
     * True only when controllerView was inflated and added by this class; it gates removal,
     * re-attaching and background changes.
     */
    private boolean viewAttached = false;
    /**
     * One of the MODE_* constants, stored by setControllerMode.
     */
    private int mode = 1;
    public static final int MODE_NORMAL = 1;
    public static final int MODE_NO_FULLSCREEN = 2;
    public static final int MODE_LOCKED = 3;
    public static final int MODE_MINIMAL = 4;
    private int playRateIndex = 0;
    private boolean fullscreen = false;
    /**
     * Last position shown, in milliseconds; during a drag it holds the seek target instead.
     */
    private int lastPosition = 0;

    /**
     * Registers itself for five player callbacks, which release later unregisters. The orientation
     * helper exists only when the context is an Activity.
     */
    public PlayerController(Context context, VideoPlayer player) {
        this.originalLocation = new int[2];
        this.context = context;
        this.player = player;
        this.player.registerOnCompletionListener(this);
        this.player.registerOnErrorListener(this);
        this.player.registerOnPreparedListener(this);
        this.player.registerVideoEventListener(this);
        this.player.registerVideoStateListener(this);
        if ((context instanceof Activity)) {
            this.orientationHelper = new OrientationHelper((Activity) context);
        }
    }

    @Override
    public boolean onKeyEvent(KeyEvent event) {
        // The key is consumed only while fullscreen. It then triggers an animated exit, because
        // toggleFullscreen(false) does not skip the animation.
        boolean isHandled = false;
        if (this.fullscreen) {
            toggleFullscreen(false);
            isHandled = true;
        }
        return isHandled;
    }

    /**
     * Swaps in caller-provided views. Any previously inflated layout is removed from the player
     * view first. Clearing viewAttached stops later calls from re-adding or removing that layout
     * or changing its background. A null argument is ignored.
     */
    public void setControllerViews(ControllerViews v) {
        if (v != null) {
            removeController();
            this.controllerViews = v;
            this.viewAttached = false;
            bindControllerListeners();
        }
    }

    /**
     * Wires clicks and the seek bar to the player, resets the time labels and starts the progress
     * loop. It then shows the bar. Every view reference is optional and gets skipped when null.
     */
    private void bindControllerListeners() {
        if (this.controllerViews.playButton != null) {
            this.controllerViews.playButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // Toggles playback and sets the icon right away, without waiting for the
                    // player's start or pause callback.
                    if (PlayerController.this.player.isPlaying()) {
                        PlayerController.this.player.pause();
                        PlayerController.this.controllerViews.playButton.setImageResource(PlayerController.this.controllerViews.playIconRes);
                    } else {
                        // Calls preparePlay before start, so a player that is not yet prepared can
                        // still begin from this button.
                        PlayerController.this.player.preparePlay();
                        PlayerController.this.player.start();
                        PlayerController.this.controllerViews.playButton.setImageResource(PlayerController.this.controllerViews.pauseIconRes);
                    }
                }
            });
            if (this.player.isPlaying()) {
                this.controllerViews.playButton.setImageResource(this.controllerViews.pauseIconRes);
            } else {
                this.controllerViews.playButton.setImageResource(this.controllerViews.playIconRes);
            }
        }
        if (this.controllerViews.playRateView != null) {
            this.controllerViews.playRateView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // Cycles 0→1→2→0. For example, from index 2 the next index is (2+1)%3 = 0,
                    // which is 1.0x. The index moves only if the player accepts a new rate.
                    int nextIndex = (PlayerController.this.playRateIndex + 1) % PLAY_RATES.length;
                    float rate = PLAY_RATES[nextIndex];
                    // Outside a playback state the click is ignored, so both the index and the
                    // label stay unchanged.
                    if ((PlayerController.this.player != null) && (PlayerController.this.player.isInPlaybackState())) {
                        PlayerController.this.player.setPlayRate(rate);
                        PlayerController.this.playRateIndex = nextIndex;
                        switch (PlayerController.this.playRateIndex) {
                            case 0:
                                PlayerController.this.controllerViews.playRateView.setText(R.string.mediaplay_playrate_normal);
                                break;
                            case 1:
                                PlayerController.this.controllerViews.playRateView.setText(R.string.mediaplay_playrate_high);
                                break;
                            case 2:
                                PlayerController.this.controllerViews.playRateView.setText(R.string.mediaplay_playrate_uphigh);
                        }
                        if (PlayerController.this.playRateListener != null) {
                            // Listeners receive the index into PLAY_RATES, not the rate value
                            // itself.
                            PlayerController.this.playRateListener.onPlayRateChanged(PlayerController.this.playRateIndex);
                        }
                    }
                }
            });
        }
        if (this.controllerViews.fullscreenButton != null) {
            this.controllerViews.fullscreenButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // Passing false means the enter or exit animation runs unless a
                    // FullscreenGuard intervenes.
                    PlayerController.this.toggleFullscreen(false);
                }
            });
        }
        if (this.controllerViews.seekBar != null) {
            this.controllerViews.seekBar.setOnSeekBarChangeListener(this);
            // A range of 0–1000 gives per-mille resolution. updateProgress and onProgressChanged
            // both convert positions with this scale.
            this.controllerViews.seekBar.setMax(1000);
        }
        if (this.controllerViews.currentTimeView != null) {
            this.controllerViews.currentTimeView.setText(this.context.getString(R.string.avsdk_defaulttime));
        }
        if (this.controllerViews.totalTimeView != null) {
            this.controllerViews.totalTimeView.setText(this.context.getString(R.string.avsdk_defaulttime));
        }
        startUpdates();
        showControls();
    }

    public void setPlayRateListener(PlayRateListener listener) {
        this.playRateListener = listener;
    }

    public void setFullscreenGuard(FullscreenGuard guard) {
        this.fullscreenGuard = guard;
    }

    public void setSeekStateListener(SeekStateListener listener) {
        this.seekStateListener = listener;
    }

    public void setPositionListener(PositionListener listener) {
        this.positionListener = listener;
    }

    /**
     * Builds the default bottom bar from the bundled layout and stretches it over the player view.
     * That view must be a ViewGroup. The call does nothing once the layout is attached, and the
     * rate button starts hidden until setPlayRateVisible(true).
     */
    public void inflateController() {
        if (!this.viewAttached) {
            this.controllerView = LayoutInflater.from(this.context.getApplicationContext()).inflate(R.layout.avsdk_video_bottom_controller, null, false);
            this.controllerViews = new ControllerViews();
            this.controllerViews.controllerLayout = this.controllerView.findViewById(R.id.video_controller_layout);
            this.controllerViews.playLayout = this.controllerView.findViewById(R.id.video_controller_play_layout);
            this.controllerViews.playButton = this.controllerView.findViewById(R.id.video_controller_play_btn);
            this.controllerViews.currentTimeView = this.controllerView.findViewById(R.id.video_controller_current_time);
            this.controllerViews.totalTimeView = this.controllerView.findViewById(R.id.video_controller_total_time);
            this.controllerViews.seekBar = this.controllerView.findViewById(R.id.video_controller_seekBar);
            this.controllerViews.fullscreenButton = this.controllerView.findViewById(R.id.video_controller_fullscreen);
            this.controllerViews.playRateView = this.controllerView.findViewById(R.id.video_controller_playrate_icon);
            if (this.controllerViews.playRateView != null) {
                this.controllerViews.playRateView.setVisibility(View.GONE);
            }
            this.controllerViews.pauseIconRes = R.drawable.avsdk_video_btn_pause;
            this.controllerViews.playIconRes = R.drawable.avsdk_video_btn_start;
            this.controllerViews.fullscreenIconRes = R.drawable.avsdk_video_fullscreen;
            this.controllerViews.exitFullscreenIconRes = R.drawable.avsdk_video_unfullscreen;
            ((ViewGroup) this.player.getView()).addView(this.controllerView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            this.viewAttached = true;
            bindControllerListeners();
        }
    }

    public boolean isControllerShowing() {
        // Counts as showing only if a controller layout exists and is VISIBLE. Both INVISIBLE and
        // GONE count as hidden.
        return (this.controllerViews != null) && (this.controllerViews.controllerLayout != null) && (this.controllerViews.controllerLayout.getVisibility() == View.VISIBLE);
    }

    /**
     * Removes the inflated layout from the player view but leaves viewAttached set, so
     * attachController can add it back later.
     */
    public void removeController() {
        if ((this.viewAttached) && (this.controllerView != null)) {
            ((ViewGroup) this.player.getView()).removeView(this.controllerView);
        }
    }

    public void setPlayRateVisible(boolean visible) {
        if ((this.controllerViews != null) && (this.controllerViews.playRateView != null)) {
            this.controllerViews.playRateView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void attachController() {
        // Re-adds the inflated layout only when it has been detached, as checked by a null parent.
        // This avoids adding the same child twice.
        if ((this.viewAttached) && (this.controllerView != null) && (this.controllerView.getParent() == null)) {
            ((ViewGroup) this.player.getView()).addView(this.controllerView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Changes only the stored flag. The view is not moved, but the next toggleFullscreen goes the
     * other way.
     */
    public void setFullscreenFlag(boolean fullscreen) {
        this.fullscreen = fullscreen;
    }

    /**
     * Resyncs the play/pause and fullscreen icons from the player's current state and the
     * fullscreen flag.
     */
    public void refreshIcons() {
        if (this.controllerViews != null) {
            if (this.player.isPlaying()) {
                if (this.controllerViews.playButton != null) {
                    this.controllerViews.playButton.setImageResource(this.controllerViews.pauseIconRes);
                }
            } else if (this.controllerViews.playButton != null) {
                this.controllerViews.playButton.setImageResource(this.controllerViews.playIconRes);
            }
            if (this.fullscreen) {
                if (this.controllerViews.fullscreenButton != null) {
                    this.controllerViews.fullscreenButton.setImageResource(this.controllerViews.exitFullscreenIconRes);
                }
            } else if (this.controllerViews.fullscreenButton != null) {
                this.controllerViews.fullscreenButton.setImageResource(this.controllerViews.fullscreenIconRes);
            }
        }
    }


    public void showControls() {
        if ((this.controllerViews != null) && (this.controllerViews.controllerLayout != null)) {
            this.controllerViews.controllerLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Always makes the bar visible first. It then shows or hides the play group and the fullscreen
     * button for the chosen mode. Background changes apply only to the inflated layout. An unknown
     * mode value is stored, but nothing beyond the visibility change happens.
     */
    public void setControllerMode(int mode) {
        if (this.controllerViews != null) {
            if (this.controllerViews.controllerLayout != null) {
                this.controllerViews.controllerLayout.setVisibility(View.VISIBLE);
            }
            this.mode = mode;
            switch (this.mode) {
                // Play controls and fullscreen button are shown, with the standard background when
                // inflated.
                case MODE_NORMAL:
                    if (this.controllerViews.playLayout != null) {
                        this.controllerViews.playLayout.setVisibility(View.VISIBLE);
                    }
                    if (this.controllerViews.fullscreenButton != null) {
                        this.controllerViews.fullscreenButton.setVisibility(View.VISIBLE);
                    }
                    if ((this.viewAttached) && (this.controllerViews.controllerLayout != null)) {
                        this.controllerViews.controllerLayout.setBackgroundResource(R.drawable.avsdk_video_play_bg);
                    }
                    break;
                // Play controls stay and the fullscreen button is removed; the background is left
                // as it was.
                case MODE_NO_FULLSCREEN:
                    if (this.controllerViews.playLayout != null) {
                        this.controllerViews.playLayout.setVisibility(View.VISIBLE);
                    }
                    if (this.controllerViews.fullscreenButton != null) {
                        this.controllerViews.fullscreenButton.setVisibility(View.GONE);
                    }
                    break;
                // The play group turns INVISIBLE, so it keeps its space, while the fullscreen
                // button stays and the background is cleared.
                case MODE_LOCKED:
                    if (this.controllerViews.playLayout != null) {
                        this.controllerViews.playLayout.setVisibility(View.INVISIBLE);
                    }
                    if (this.controllerViews.fullscreenButton != null) {
                        this.controllerViews.fullscreenButton.setVisibility(View.VISIBLE);
                    }
                    if ((this.viewAttached) && (this.controllerViews.controllerLayout != null)) {
                        this.controllerViews.controllerLayout.setBackgroundResource(0);
                    }
                    if ((this.viewAttached) && (this.controllerViews.controllerLayout != null)) {
                        this.controllerViews.controllerLayout.setBackgroundResource(0);
                    }
                    break;
                // Only an empty bar remains: the play group is invisible, and the fullscreen
                // button and rate button are gone.
                case MODE_MINIMAL:
                    if (this.controllerViews.playLayout != null) {
                        this.controllerViews.playLayout.setVisibility(View.INVISIBLE);
                    }
                    if (this.controllerViews.fullscreenButton != null) {
                        this.controllerViews.fullscreenButton.setVisibility(View.GONE);
                    }
                    if ((this.viewAttached) && (this.controllerViews.controllerLayout != null)) {
                        this.controllerViews.controllerLayout.setBackgroundResource(0);
                    }
                    if (this.controllerViews.playRateView != null) {
                        this.controllerViews.playRateView.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    }

    public void hideControls() {
        if ((this.controllerViews != null) && (this.controllerViews.controllerLayout != null)) {
            this.controllerViews.controllerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Runs on each handler tick. It refreshes the labels and bars only when the position has
     * changed and the user is not dragging. It reschedules itself for as long as progressHandler
     * exists, so stopUpdates ends the loop.
     */
    private void updateProgress() {
        int percent = 0;
        if ((this.controllerViews != null) && (this.player != null) && (this.progressHandler != null)) {
            int position = this.player.getCurrentPosition();
            if (!this.seeking) {
                if (position != this.lastPosition) {
                    this.lastPosition = position;
                    int duration = this.player.getDuration();
                    int percentage = 0;
                    if (duration > 0) {
                        // For example, position 30000 with duration 120000 gives ceil(1000 × 0.25)
                        // = 250 on the 0–1000 bar. With a duration of 0 or less, both bars stay at
                        // 0.
                        percentage = (int) Math.ceil(1000.0F * (1.0F * position / duration));
                        percent = this.player.getBufferPercentage();
                    }
                    if (this.controllerViews.totalTimeView != null) {
                        this.controllerViews.totalTimeView.setText(formatTime(duration));
                    }
                    if (this.controllerViews.currentTimeView != null) {
                        this.controllerViews.currentTimeView.setText(formatTime(position));
                    }
                    if (this.controllerViews.seekBar != null) {
                        this.controllerViews.seekBar.setProgress(percentage);
                        // Buffer percent is scaled to the 0–1000 bar; for example, 40 % becomes
                        // 400.
                        this.controllerViews.seekBar.setSecondaryProgress(percent * 10);
                    }
                    if (this.positionListener != null) {
                        // Notified only when the position changes, and never during a drag.
                        this.positionListener.onPosition(position);
                    }
                }
            }
            this.progressHandler.sendEmptyMessageDelayed(MSG_UPDATE_PROGRESS, 700L);
        }
    }

    /**
     * Flips the fullscreen flag and icon. It then runs the matching animation unless skipAnimation
     * is true or the guard's check returns true. In those cases only the flag and icon change, and
     * the view stays where it is. Without controllerViews, nothing happens.
     */
    public void toggleFullscreen(boolean skipAnimation) {
        if (this.controllerViews != null) {
            if (this.fullscreen) {
                this.fullscreen = false;
                if (this.controllerViews.fullscreenButton != null) {
                    this.controllerViews.fullscreenButton.setImageResource(this.controllerViews.fullscreenIconRes);
                }
                if ((skipAnimation) || ((this.fullscreenGuard != null) && (this.fullscreenGuard.canExitFullscreen()))) {
                    return;
                }
                exitFullscreen();
            } else {
                this.fullscreen = true;
                if (this.controllerViews.fullscreenButton != null) {
                    this.controllerViews.fullscreenButton.setImageResource(this.controllerViews.exitFullscreenIconRes);
                }
                if ((skipAnimation) || ((this.fullscreenGuard != null) && (this.fullscreenGuard.canEnterFullscreen()))) {
                    return;
                }
                enterFullscreen();
            }
        }
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Only user drags are acted on. Programmatic setProgress calls from updateProgress have
     * fromUser false, so they cannot start a seek.
     */
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            this.seeking = true;
            // Converts bar units to milliseconds. For example, progress 500 on a 60000 ms video
            // gives 30000, shown as 00:30. The seek itself waits for onStopTrackingTouch.
            this.lastPosition = (int) (this.player.getDuration() * (progress / 1000.0F));
            if (this.controllerViews.currentTimeView != null) {
                this.controllerViews.currentTimeView.setText(formatTime(this.lastPosition));
            }
        }
    }

    /**
     * Applies the drag target when the finger lifts. A target equal to or past the duration is
     * skipped; for example, progress 1000 gives lastPosition == duration. Seeking still proceeds
     * when the duration is unknown (0 or less).
     */
    public void onStopTrackingTouch(SeekBar seekBar) {
        int duration = this.player.getDuration();
        if ((duration <= 0) || (this.lastPosition < duration)) {
            this.player.seekTo(this.lastPosition);
        }
        if (this.seekStateListener != null) {
            // Reports whether a user drag changed the bar during this touch, then clears the flag
            // so updateProgress takes over the bar again.
            this.seekStateListener.onTrackingChanged(this.seeking);
        }
        this.seeking = false;
    }

    public void onCompletion(IMediaPlayer mediaPlayer) {
        resetPlaybackState();
    }

    public boolean onError(IMediaPlayer mediaPlayer, int what, int extra) {
        resetPlaybackState();
        // Returning false tells the player that the error was not handled here.
        return false;
    }

    public void onPrepared(IMediaPlayer mediaPlayer) {
        if (this.controllerViews != null) {
            // Clears stale progress from any earlier source, then shows the new duration when it
            // is known, meaning 0 or more.
            resetPlaybackState();
            int duration = this.player.getDuration();
            if ((duration >= 0) && (this.controllerViews.totalTimeView != null)) {
                this.controllerViews.totalTimeView.setText(formatTime(duration));
            }
        }
    }


    /**
     * Player start callback. The icon change is posted through runOnUiThread, so it happens only
     * for an Activity context. The progress loop restarts either way.
     */
    @Override
    public void onVideoStart(IMediaPlayer mediaPlayer) {
        if(this.controllerViews != null) {
            if(this.controllerViews.playButton != null && this.context instanceof Activity) {
                ((Activity)this.context).runOnUiThread(new Runnable() {
                    public void run() {
                        PlayerController.this.controllerViews.playButton.setImageResource(PlayerController.this.controllerViews.pauseIconRes);
                    }
                });
            }

            this.startUpdates();
        }

    }

    /**
     * Mirror of onVideoStart. It also stops the progress loop, so the bar freezes at the paused
     * position.
     */
    @Override
    public void onVideoPause(IMediaPlayer mediaPlayer) {
        if(this.controllerViews != null) {
            if(this.controllerViews.playButton != null && this.context instanceof Activity) {
                ((Activity)this.context).runOnUiThread(new Runnable() {
                    public void run() {
                        PlayerController.this.controllerViews.playButton.setImageResource(PlayerController.this.controllerViews.playIconRes);
                    }
                });
            }

            this.stopUpdates();
        }

    }


    /**
     * Returns the bar to a stopped state at 00:00. Setting lastPosition to 0 makes the next tick
     * redraw even if the position matches the previous one.
     */
    public void resetPlaybackState() {
        if (this.controllerViews != null) {
            stopUpdates();
            this.lastPosition = 0;
            if (this.controllerViews.playButton != null) {
                this.controllerViews.playButton.setImageResource(this.controllerViews.playIconRes);
            }
            if (this.controllerViews.currentTimeView != null) {
                this.controllerViews.currentTimeView.setText(formatTime(0));
            }
            if (this.controllerViews.seekBar != null) {
                this.controllerViews.seekBar.setProgress(0);
                this.controllerViews.seekBar.setSecondaryProgress(0);
            }
        }
    }

    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_UPDATE_PROGRESS:
                updateProgress();
                break;
        }
        // Returning false lets the handler carry on with its default message handling.
        return false;
    }

    /**
     * Undoes the constructor's registrations and stops the loop. It then removes the inflated
     * layout, or only hides caller-supplied views because this class did not add them.
     */
    public void release() {
        stopUpdates();
        this.player.unregisterOnCompletionListener(this);
        this.player.unregisterOnErrorListener(this);
        this.player.unregisterOnPreparedListener(this);
        this.player.unregisterVideoEventListener(this);
        this.player.unregisterVideoStateListener(this);
        if (this.orientationHelper != null) {
            this.orientationHelper.removeListener(this);
            this.orientationHelper = null;
        }
        if (this.controllerViews != null) {
            if ((!this.viewAttached) || (this.controllerView == null)) {
                hideControls();
            } else {
                ((ViewGroup) this.player.getView()).removeView(this.controllerView);
            }
        }
    }

    private void stopUpdates() {
        if (this.progressHandler != null) {
            // Setting the handler to null marks the loop as stopped. updateProgress checks for it,
            // and startUpdates uses it to create a fresh handler.
            this.progressHandler.removeCallbacksAndMessages(null);
            this.progressHandler = null;
        }
    }

    private void startUpdates() {
        if (this.progressHandler == null) {
            // The handler is bound to the calling thread's looper, so this must run on a thread
            // with a looper. The first tick comes 700 ms later.
            this.progressHandler = new Handler(this);
            this.progressHandler.sendEmptyMessageDelayed(MSG_UPDATE_PROGRESS, 700L);
        }
    }

    /**
     * Formats milliseconds as mm:ss, or hh:mm:ss once an hour is reached. For example, 3725000
     * gives 01:02:05 and 65000 gives 01:05. Minutes wrap at 60 only because hours are then shown.
     */
    private String formatTime(int millis) {
        int second = millis / 1000;
        int minute = second / 60 % 60;
        int remainsec = second % 60;
        int hour = second / 3600;
        String formatted;
        if (hour > 0) {
            formatted = String.format(Locale.getDefault(), "%02d:%02d:%02d", hour, minute, remainsec);
        } else {
            formatted = String.format(Locale.getDefault(), "%02d:%02d", minute, remainsec);
        }
        return formatted;
    }

    /**
     * Starts only when the view has a parent, the context is an Activity and no animation is
     * running. It saves the view's placement, then moves the view into the decor view at the same
     * window spot. Over 300 ms it rotates the view 90° and grows it to screenHeight × screenWidth
     * centered on screen.
     */
    private void enterFullscreen() {
        this.windowFlagSet = false;
        if ((this.player.getView().getParent() != null) && ((this.context instanceof Activity)) && (!this.animating)) {
            this.animating = true;
            if (this.parentContainer == null) {
                this.parentContainer = ((ViewGroup) this.player.getView().getParent());
            }
            this.originalIndex = this.parentContainer.indexOfChild(this.player.getView());
            if (this.originalParams == null) {
                // Saved only on the first entry, so later transitions restore the params from that
                // first time.
                this.originalParams = this.player.getView().getLayoutParams();
            }
            this.originalLocation = new int[2];
            this.player.getView().getLocationInWindow(this.originalLocation);
            this.savedTranslationX = this.player.getView().getTranslationX();
            this.savedTranslationY = this.player.getView().getTranslationY();
            if (this.decorView == null) {
                this.decorView = ((FrameLayout) ((Activity) this.context).getWindow().getDecorView());
            }
            setSystemUiVisible(this.decorView, false);
            this.screenWidth = (this.screenWidth == 0 ? PlayerController.getRealScreenWidth(this.context) : this.screenWidth);
            this.screenHeight = PlayerController.getUsableScreenHeight((Activity) this.context);
            this.originalWidth = this.player.getView().getWidth();
            this.originalHeight = this.player.getView().getHeight();
            // Using explicit margins at the saved window location makes the view appear unmoved
            // when it changes parent.
            if (this.player.getView().getParent() != this.decorView) {
                this.parentContainer.removeView(this.player.getView());
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(this.originalWidth, this.originalHeight);
                params.gravity = 0;
                params.topMargin = this.originalLocation[1];
                params.leftMargin = this.originalLocation[0];
                this.decorView.addView(this.player.getView(), params);
            }
            // Moves the view so its final, unrotated box is centered. For example, W=1080, H=1920
            // and a view at (0, 200) give tx = (1080−1920)/2 − 0 = −420 and ty = (1920−1080)/2 −
            // 200 = 220. Rotating a 1920×1080 box by 90° about that center fills the screen.
            int translationXdiff = (this.screenWidth - this.screenHeight) / 2 - this.originalLocation[0];
            int translationYdiff = (this.screenHeight - this.screenWidth) / 2 - this.originalLocation[1];
            if (Build.VERSION.SDK_INT < 18) {
                translationYdiff += getStatusBarHeight(this.context);
            }
            ObjectAnimator animator1 = ObjectAnimator.ofFloat(this.player.getView(), "translationX", translationXdiff);
            ObjectAnimator animator2 = ObjectAnimator.ofFloat(this.player.getView(), "translationY", translationYdiff);
            ObjectAnimator animator3 = ObjectAnimator.ofFloat(this.player.getView(), "rotation", 0.0F, 90.0F);
            this.enterAnimator = new AnimatorSet();
            this.enterAnimator.setDuration(300L);
            this.enterAnimator.play(animator3);
            this.enterAnimator.play(animator1);
            this.enterAnimator.play(animator2);
            this.enterAnimator.start();
            // grows the view towards the rotated screen size while it turns
            animator3.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                public void onAnimationUpdate(ValueAnimator animation) {
                    float angle = (Float) animation.getAnimatedValue();
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    // Interpolates size with the angle. For example, with original 1080×608 and
                    // screen 1080×1920, 45° gives width 1080+(1920−1080)/2 = 1500 and height
                    // 608+(1080−608)/2 = 844.
                    params.width = ((int) (PlayerController.this.originalWidth + (PlayerController.this.screenHeight - PlayerController.this.originalWidth) * angle / 90.0F));
                    params.height = ((int) (PlayerController.this.originalHeight + (PlayerController.this.screenWidth - PlayerController.this.originalHeight) * angle / 90.0F));
                    params.topMargin = PlayerController.this.originalLocation[1];
                    params.leftMargin = PlayerController.this.originalLocation[0];
                    PlayerController.this.player.getView().setLayoutParams(params);
                    // Applied once per entry on API 18 only, once the rotation passes 20°.
                    if ((angle > 20.0F) && (Build.VERSION.SDK_INT == 18) && (!PlayerController.this.windowFlagSet)) {
                        ((Activity) PlayerController.this.context).getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        PlayerController.this.windowFlagSet = true;
                    }
                }
            });
            this.enterAnimator.addListener(new Animator.AnimatorListener() {
                public void onAnimationStart(Animator animation) {
                }

                // The fullscreen flag is set again here, and the orientation listener is added
                // only once the rotation has completed.
                public void onAnimationEnd(Animator animation) {
                    PlayerController.this.animating = false;
                    PlayerController.this.player.getView().requestLayout();
                    PlayerController.this.fullscreen = true;
                    if (PlayerController.this.orientationHelper != null) {
                        PlayerController.this.orientationHelper.addListener(PlayerController.this);
                    }
                }

                // A cancelled entry only clears animating. The view stays in the decor view
                // wherever the animation stopped.
                public void onAnimationCancel(Animator animation) {
                    PlayerController.this.animating = false;
                }

                public void onAnimationRepeat(Animator animation) {
                }
            });
        }
    }

    /**
     * Reverses enterFullscreen under the same preconditions. It restores the system bars, then
     * animates the rotation back to 0 while shrinking to the original size. When the animation
     * ends, the view is reinserted into its saved parent.
     */
    private void exitFullscreen() {
        if ((this.player.getView().getParent() != null) && ((this.context instanceof Activity)) && (!this.animating)) {
            this.animating = true;
            if (this.parentContainer == null) {
                this.parentContainer = ((ViewGroup) this.player.getView().getParent());
            }
            this.screenWidth = (this.screenWidth == 0 ? PlayerController.getRealScreenWidth(this.context) : this.screenWidth);
            this.screenHeight = PlayerController.getUsableScreenHeight((Activity) this.context);
            if (this.decorView == null) {
                this.decorView = ((FrameLayout) ((Activity) this.context).getWindow().getDecorView());
            }
            setSystemUiVisible(this.decorView, true);
            if (Build.VERSION.SDK_INT == 18) {
                WindowManager.LayoutParams attributes = ((Activity) this.context).getWindow().getAttributes();
                attributes.flags &= 0xFFFFFBFF;
                ((Activity) this.context).getWindow().setAttributes(attributes);
                ((Activity) this.context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            }
            // With CENTER gravity the shrunken box starts at ((W−w0)/2, (H−h0)/2) inside a decor
            // view of screenWidth × screenHeight. Adding these offsets lands its top-left back on
            // the saved window position; for example, W=1080, w0=1080 and x0=0 give translationX
            // 0.
            int diffx = (-(this.screenWidth - this.originalWidth)) / 2;
            int translationX = diffx + this.originalLocation[0];
            int diffy = (-(this.screenHeight - this.originalHeight)) / 2;
            int translationY = diffy + this.originalLocation[1];
            if (Build.VERSION.SDK_INT < 18) {
                translationY -= getStatusBarHeight(this.context) / 2;
            }
            ObjectAnimator animator1 = ObjectAnimator.ofFloat(this.player.getView(), "translationX", translationX);
            ObjectAnimator animator2 = ObjectAnimator.ofFloat(this.player.getView(), "translationY", translationY);
            // Both translation animators take their start values when the set starts. Resetting
            // the view to the saved translations first makes the motion begin from there.
            this.player.getView().setTranslationY(this.savedTranslationY);
            this.player.getView().setTranslationX(this.savedTranslationX);
            this.exitAnimator = new AnimatorSet();
            // A single end value means the rotation starts from the current angle, normally 90°,
            // and ends at 0.
            ObjectAnimator animator3 = ObjectAnimator.ofFloat(this.player.getView(), "rotation", 0.0F);
            animator3.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                public void onAnimationUpdate(ValueAnimator animation) {
                    float angle = (Float) animation.getAnimatedValue();
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    // The same interpolation as on entry, run from angle 90 down to 0. It ends at
                    // exactly originalWidth × originalHeight.
                    params.width = ((int) (PlayerController.this.originalWidth + (PlayerController.this.screenHeight - PlayerController.this.originalWidth) * angle / 90.0F));
                    params.height = ((int) (PlayerController.this.originalHeight + angle * (PlayerController.this.screenWidth - PlayerController.this.originalHeight) / 90.0F));
                    params.gravity = Gravity.CENTER;
                    PlayerController.this.player.getView().setLayoutParams(params);
                }
            });
            this.exitAnimator.setDuration(300L);
            this.exitAnimator.play(animator3);
            this.exitAnimator.play(animator1);
            this.exitAnimator.play(animator2);
            this.exitAnimator.start();
            this.exitAnimator.addListener(new Animator.AnimatorListener() {
                public void onAnimationStart(Animator animation) {
                }

                public void onAnimationEnd(Animator animation) {
                    PlayerController.this.animating = false;
                    // Fallback params are used when none were captured, keeping the original size
                    // centered in the parent.
                    if (PlayerController.this.originalParams == null) {
                        PlayerController.this.originalParams = new FrameLayout.LayoutParams(PlayerController.this.originalWidth, PlayerController.this.originalHeight);
                        ((FrameLayout.LayoutParams) PlayerController.this.originalParams).gravity = Gravity.CENTER;
                    }
                    PlayerController.this.decorView.removeView(PlayerController.this.player.getView());
                    // Reinserts the view into the first parent captured, at its saved index, then
                    // restores the pre-fullscreen translations.
                    PlayerController.this.parentContainer.addView(PlayerController.this.player.getView(), PlayerController.this.originalIndex, PlayerController.this.originalParams);
                    PlayerController.this.player.getView().setTranslationX(PlayerController.this.savedTranslationX);
                    PlayerController.this.player.getView().setTranslationY(PlayerController.this.savedTranslationY);
                    PlayerController.this.player.getView().requestLayout();
                    PlayerController.this.fullscreen = false;
                    if (PlayerController.this.orientationHelper != null) {
                        PlayerController.this.orientationHelper.removeListener(PlayerController.this);
                    }
                }

                public void onAnimationCancel(Animator animation) {
                    PlayerController.this.animating = false;
                }

                public void onAnimationRepeat(Animator animation) {
                }
            });
        }
    }

    /**
     * Reads the full display width, including system bars, through getRealMetrics invoked by
     * reflection. On any failure the trace is printed and the result is 0. The context must be an
     * Activity.
     */
    public static int getRealScreenWidth(Context context) {
        Activity activity = (Activity) context;
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        int width = 0;
        try {
            // getRealMetrics is looked up reflectively
            Class.forName("android.view.Display").getMethod("getRealMetrics", DisplayMetrics.class).invoke(display, metrics);
            width = metrics.widthPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return width;
    }

    /**
     * Resets only the index, so the next click selects 1.5x. The player's current rate and the
     * label are not changed here.
     */
    public void resetPlayRate() {
        this.playRateIndex = 0;
    }

    /**
     * Height used as the fullscreen target. On API 18 it is the display height; below 18 the
     * status bar is subtracted; above 18 it is the real height, minus the navigation bar from API
     * 26 on.
     */
    public static int getUsableScreenHeight(Activity activity) {
        int height = 0;
        if (Build.VERSION.SDK_INT == 18) {
            height = PlayerController.getWindowHeight(activity);
        } else if (Build.VERSION.SDK_INT < 18) {
            height = PlayerController.getWindowHeight(activity) - PlayerController.getStatusBarHeight(activity);
        } else {
            height = PlayerController.getRealScreenHeight(activity);
            if (Build.VERSION.SDK_INT >= 26) {
                height -= NavigationBarHelper.getNavigationBarHeight(activity);
            }
        }
        return height;
    }

    public static int getWindowHeight(Activity activity) {
        // Returns the default display's height through the older Display.getHeight call.
        return ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
    }

    /**
     * Looks up the platform's status bar dimension and returns 0 when the resource is absent.
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int identifier = resources.getIdentifier("status_bar_height", "dimen", "android");
        return identifier > 0 ? resources.getDimensionPixelSize(identifier) : 0;
    }

    /**
     * Height counterpart of getRealScreenWidth. On reflection failure it returns 0 in the same
     * way.
     */
    public static int getRealScreenHeight(Context context) {
        Activity activity = (Activity) context;
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        int height = 0;
        try {
            Class.forName("android.view.Display").getMethod("getRealMetrics", DisplayMetrics.class).invoke(display, metrics);
            height = metrics.heightPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return height;
    }

    /**
     * Applies only above API 18. Visible clears all flags to 0, and the call is skipped when the
     * view already has the requested value.
     */
    private void setSystemUiVisible(View view, boolean visible) {
        if ((Build.VERSION.SDK_INT > 18) && (view != null)) {
            int current = view.getSystemUiVisibility();
            // 4102: hide navigation and status bars, immersive sticky
            int flag = visible ? 0 : 4102;
            if (flag != current) {
                view.setSystemUiVisibility(flag);
            }
        }
    }

    /**
     * Checked by toggleFullscreen after the flag and icon have flipped. Returning true suppresses
     * this class's animation in that direction.
     */
    public interface FullscreenGuard {
        public boolean canEnterFullscreen();

        public boolean canExitFullscreen();
    }

    /**
     * Called when a seek bar touch ends. The argument is true when the user dragged the bar during
     * that touch.
     */
    public interface SeekStateListener {
        public void onTrackingChanged(boolean tracking);
    }

    /**
     * Receives the playback position in milliseconds from the progress loop, only when it changes
     * and no drag is in progress.
     */
    public interface PositionListener {
        public void onPosition(int position);
    }
}
