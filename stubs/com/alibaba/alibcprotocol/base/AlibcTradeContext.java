// Replacement for the Baichuan SDK's trade context: the show, taoke and tracking params of the
// trade page being opened, shared by the route and link code.
package com.alibaba.alibcprotocol.base;

import android.content.Context;

import com.alibaba.alibcprotocol.param.AlibcShowParams;
import com.alibaba.alibcprotocol.param.AlibcTaokeParams;

import java.util.Map;

public class AlibcTradeContext {
    private static final AlibcTradeContext INSTANCE = new AlibcTradeContext();
    public Context context;
    public AlibcShowParams showParams;
    public AlibcTaokeParams taokeParams;
    public Map<String, String> trackParams;

    public static AlibcTradeContext getInstance() {
        return INSTANCE;
    }
}
