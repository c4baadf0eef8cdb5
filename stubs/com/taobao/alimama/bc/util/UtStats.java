// Stand-in for the Alimama SDK's UT statistics (the UT analytics service can't be had): writes
// each event to the Android log.
package com.taobao.alimama.bc.util;

import android.text.TextUtils;
import android.util.Log;

public final class UtStats {
    private UtStats() {
    }

    public static void logEvent(String event, String... args) {
        Log.i("UtStats", event + " " + TextUtils.join(",", args));
    }
}
