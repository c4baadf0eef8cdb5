/*
 * Gesture dialog for volume that shows a percentage and an icon level. It keeps the volume from
 * when it was created, and getTargetVolume turns a drag distance into a volume measured from that
 * start and clamped to 0–100, which updateVolume can then show.
 */
package com.aliyun.vodplayerview.view.gesturedialog;

import android.app.Activity;

import com.alivc.player.VcPlayerLog;
import com.aliyun.vodplayerview.widget.R;

public class VolumeDialog extends BaseGestureDialog {

    private final static String TAG = VolumeDialog.class.getSimpleName();

    /**
     * Set only in the constructor, so every target comes from the starting volume, not from the
     * last shown value.
     */
    private int mInitVolume = 0;

    public VolumeDialog(Activity context, int currentVolume) {
        super(context);

        this.mInitVolume = currentVolume;
        mImageView.setImageResource(R.drawable.alivc_volume_img);
        updateVolume(currentVolume);
    }

    public void updateVolume(int current) {
        mTextView.setText(current + "%");
        mImageView.setImageLevel(current);
    }

    public int getTargetVolume(int ditanceY) {
        VcPlayerLog.d(TAG, "changePercent = " + ditanceY + " , initVolume  = "+mInitVolume);

        // Dragging up gives a negative distance and raises the volume. E.g. mInitVolume 80, distance
        // -30 gives 110, clamped to 100.
        int newVolume = mInitVolume - ditanceY;
        if (newVolume > 100) {
            newVolume = 100;
        } else if (newVolume < 0) {
            newVolume = 0;
        }
        return newVolume;
    }

}
