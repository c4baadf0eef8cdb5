package com.belrilin.CustomJzvd;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import cn.jzvd.JzvdStd;

/**
 * Player of a live-room card. posterImageView shows the room cover before playback, and a tap on
 * the video goes to the listener instead of toggling the controls.
 */
public class MyJzvdStd extends JzvdStd {

    public ImageView posterImageView;
    private onMyTouchListener myTouchListener;

    public MyJzvdStd(Context context) {
        super(context);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        posterImageView = thumbImageView;
    }

    public void setMyTouchListener(onMyTouchListener listener) {
        this.myTouchListener = listener;
    }

    @Override
    public void onClickUiToggle() {
        if (myTouchListener != null) {
            myTouchListener.onPlayerTouch();
        } else {
            super.onClickUiToggle();
        }
    }

    public interface onMyTouchListener {
        void onPlayerTouch();
    }
}
