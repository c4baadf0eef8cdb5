package com.aliyun.vodplayerview.view.a;

import android.app.Activity;

import com.alivc.player.VcPlayerLog;
import com.aliyun.vodplayerview.widget.R;

public class d extends a_2 {

    private final static String c = d.class.getSimpleName();

    private int d = 0;

    public d(Activity context, int currentVolume) {
        super(context);

        this.d = currentVolume;
        b.setImageResource(R.drawable.alivc_volume_img);
        a(currentVolume);
    }

    public void a(int current) {
        a.setText(current + "%");
        // The image level is set to the same 0–100 percentage as the label.
        b.setImageLevel(current);
    }

    public int b(int ditanceY) {
        VcPlayerLog.d(c, "changePercent = " + ditanceY + " , initVolume  = "+d);

        // Dragging up gives a negative distance and raises the volume. E.g. d 80, distance -30
        // gives 110, clamped to 100.
        int newVolume = d - ditanceY;
        if (newVolume > 100) {
            newVolume = 100;
        } else if (newVolume < 0) {
            newVolume = 0;
        }
        return newVolume;
    }

}
