// Replacement for the Baichuan SDK's trade settings: init sets the app key, ttid, context and debug
// flag. Nothing in the app calls it (the Baichuan host that would can't be had), so they stay unset.
package com.alibaba.baichuan.trade.common;

import android.content.Context;

public class AlibcTradeCommon extends AlibcBaseTradeCommon {
    public static void init(Context ctx, String key, String ttId, boolean isDebug) {
        context = ctx;
        appKey = key;
        ttid = ttId;
        debug = isDebug;
    }
}
