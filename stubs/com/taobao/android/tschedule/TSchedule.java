// Stand-in for the TSchedule prefetch scheduler (a Taobao host service that can't be had): nothing
// is prefetched, so every fetch reports failure.
package com.taobao.android.tschedule;

public class TSchedule {
    public static void fetchHttpData(String url, TScheduleHttpCallback callback) {
        callback.a();
    }
}
