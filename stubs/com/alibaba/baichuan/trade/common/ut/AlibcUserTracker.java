// Stand-in for the Baichuan SDK's UT sampler (UT analytics can't be had): no point is sampled.
package com.alibaba.baichuan.trade.common.ut;

public class AlibcUserTracker {
    private static final AlibcUserTracker INSTANCE = new AlibcUserTracker();

    public static AlibcUserTracker getInstance() {
        return INSTANCE;
    }

    public boolean keyPointHit() {
        return false;
    }

    public boolean normalPointHit() {
        return false;
    }
}
