// Replacement for the Taobao media kit's controller view holder (plain data): the views and icons
// of a playback control bar.
package com.taobao.taobaoavsdk.widget.extra;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

public class ControllerViews {
    public View controllerLayout;
    public View playLayout;
    public ImageView playButton;
    public TextView currentTimeView;
    public TextView totalTimeView;
    public SeekBar seekBar;
    public ImageView fullscreenButton;
    public TextView playRateView;
    public int pauseIconRes;
    public int playIconRes;
    public int fullscreenIconRes;
    public int exitFullscreenIconRes;
}
