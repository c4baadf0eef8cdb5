// Stand-in for the Baichuan trade SDK's AlibcTrade (a Taobao trade host that can't be had here): opening
// a trade page by URL or by code always answers failure, so the caller's failure path runs.
package com.baichuan.nb_trade;

import android.app.Activity;
import android.content.Context;

import com.alibaba.alibcprotocol.param.AlibcBizParams;
import com.alibaba.alibcprotocol.param.AlibcShowParams;
import com.alibaba.alibcprotocol.param.AlibcTaokeParams;
import com.baichuan.nb_trade.callback.AlibcTradeCallback;
import com.baichuan.nb_trade.core.AlibcTradeSDK;

import java.util.Map;

public class AlibcTrade {

    public static void openByUrl(Activity activity, String url, AlibcShowParams showParams, AlibcTaokeParams taokeParams,
                                 Map<String, String> trackParams, AlibcTradeCallback callback) {
        fail(callback, "cannot open url: " + url);
    }

    public static void openByCode(Context context, String code, AlibcBizParams bizParams, AlibcShowParams showParams,
                                  AlibcTaokeParams taokeParams, Map<String, String> trackParams, AlibcTradeCallback callback) {
        fail(callback, "cannot open code: " + code);
    }

    private static void fail(AlibcTradeCallback callback, String msg) {
        if (callback != null) {
            callback.onFailure(AlibcTradeSDK.CODE_UNAVAILABLE, "Baichuan trade SDK is not available, " + msg);
        }
    }
}
