// Replacement for the Baichuan SDK's trade settings: the app key, ttid and context the host set.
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
