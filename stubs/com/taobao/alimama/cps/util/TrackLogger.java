// Stand-in for the Alimama SDK's tracking logger (its upload host can't be had): writes each
// event to the Android log.
package com.taobao.alimama.cps.util;

import android.text.TextUtils;
import android.util.Log;

public final class TrackLogger {
    private TrackLogger() {
    }

    public static void logEvent(String event, String... args) {
        Log.i("TrackLogger", event + " " + TextUtils.join(",", args));
    }
}
