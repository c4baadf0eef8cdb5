/*
 * Shows a seek indicator in a gesture dialog: a forward or rewind icon, chosen by comparing with
 * the position where the gesture began, plus the formatted time. getTargetPosition scales a raw
 * seek offset by the video's length and clamps it. It also caches the result, which
 * getFinalPosition returns later.
 */
package com.aliyun.vodplayerview.view.gesturedialog;

import android.app.Activity;

import com.aliyun.vodplayerview.utils.TimeFormater;
import com.aliyun.vodplayerview.widget.R;

public class SeekDialog extends BaseGestureDialog {

    private int mInitPosition = 0;
    private int mFinalPosition = 0;

    public SeekDialog(Activity context, int currentPosition) {
        super(context);
        this.mInitPosition = currentPosition;
        updatePosition(currentPosition);
    }

    public void updatePosition(int position) {
        // A position equal to the starting one counts as forward.
        if (position >= mInitPosition) {
            mImageView.setImageResource(R.drawable.alivc_seek_forward);
        } else {
            mImageView.setImageResource(R.drawable.alivc_seek_rewind);
        }
        mTextView.setText(TimeFormater.formatMs(position));
    }

    public int getTargetPosition(long duration, long currentPosition, long seekDiff) {
        // the longer the video, the more the seek distance is scaled down
        long realSeekDiff;
        long duration_minutes = duration / 1000 / 60;
        // minutes is the remainder after whole hours, so its thresholds only matter below one
        // hour; e.g. duration 1,200,000 ms gives 20 minutes, so seekDiff 9000 becomes 3000.
        int hour = (int) (duration_minutes / 60);
        int minutes = (int) (duration_minutes % 60);
        if (hour >= 1) {
            realSeekDiff = seekDiff / 10;
        } else {
            if (minutes > 30) {
                realSeekDiff = seekDiff / 5;
            } else {
                if (minutes > 10) {
                    realSeekDiff = seekDiff / 3;
                } else {
                    if (minutes > 3) {
                        realSeekDiff = seekDiff / 2;
                    } else {
                        realSeekDiff = seekDiff;
                    }
                }
            }
        }

        long seekPos = currentPosition + realSeekDiff;
        // The result is clamped to [0, duration] and cached in mFinalPosition for getFinalPosition().
        seekPos = seekPos < 0 ? 0 : seekPos;
        // Clamping to duration first keeps the int cast within the video's range.
        mFinalPosition = (int) (seekPos > duration ? duration : seekPos);
        return mFinalPosition;
    }

    public int getFinalPosition() {
        return mFinalPosition;
    }

}
