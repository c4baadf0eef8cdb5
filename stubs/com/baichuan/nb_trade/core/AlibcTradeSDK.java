// Stand-in for the Baichuan trade SDK's AlibcTradeSDK (a Taobao trade host that can't be had here):
// it never initialises, so getInitState() is false and asyncInit answers failure.
package com.baichuan.nb_trade.core;

import android.app.Application;

import com.baichuan.nb_trade.callback.AlibcTradeInitCallback;

public class AlibcTradeSDK {
    public static final int CODE_UNAVAILABLE = -1;

    public static boolean getInitState() {
        return false;
    }

    public static void asyncInit(Application application, AlibcTradeInitCallback callback) {
        if (callback != null) {
            callback.onFailure(CODE_UNAVAILABLE, "Baichuan trade SDK is not available");
        }
    }
}
