// Stand-in for the Baichuan SDK's UT sender (UT analytics can't be had): events go to the Android log.
package com.alibaba.baichuan.trade.common.ut;

import android.util.Log;

import java.util.Map;

public class UserTrackUtils {
    private static final String TAG = "UserTrack";

    public static void sendUserTrack(String event, Map<String, String> props) {
        Log.d(TAG, event + " " + props);
    }

    public static void sendApplinkUserTrack(Map<String, String> props, boolean success, int code,
                                            String msg, int requestCode) {
        Log.d(TAG, "applink success=" + success + " code=" + code + " request=" + requestCode + " " + props);
    }
}
