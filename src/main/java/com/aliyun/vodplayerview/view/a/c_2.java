package com.aliyun.vodplayerview.view.a;

import android.app.Activity;

import com.aliyun.vodplayerview.widget.R;

public class c_2 extends a_2 {

    private int c = 0;
    private int d_3 = 0;

    public c_2(Activity context, int currentPosition) {
        super(context);
        this.c = currentPosition;
        a(currentPosition);
    }

    public void a(int position) {
        // The icon compares against the position given at construction, not against the previous
        // update.
        if (position >= c) {
            b.setImageResource(R.drawable.alivc_seek_forward);
        } else {
            b.setImageResource(R.drawable.alivc_seek_rewind);
        }
        a.setText(com.aliyun.vodplayerview.utils.d.a(position));
    }

    /**
     * Duration is taken in ms; the longer the video, the smaller the share of seekDiff used. E.g.
     * duration 2,700,000 (45 min), seekDiff 10,000 gives 10,000 / 5 = 2,000.
     */
    public int a(long duration, long currentPosition, long seekDiff) {
        // the longer the video, the more the seek distance is scaled down
        long realSeekDiff;
        long duration_minutes = duration / 1000 / 60;
        int hour = (int) (duration_minutes / 60);
        int minutes = (int) (duration_minutes % 60);
        // A video of 60 minutes or more hits this branch, so below it minutes is the full length.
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
        // The result is clamped to [0, duration] and cached in d_3 for a().
        seekPos = seekPos < 0 ? 0 : seekPos;
        d_3 = (int) (seekPos > duration ? duration : seekPos);
        return d_3;
    }

    public int a() {
        return d_3;
    }

}
