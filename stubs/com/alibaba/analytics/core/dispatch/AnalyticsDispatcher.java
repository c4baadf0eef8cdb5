// Stand-in for the UT analytics dispatcher (its upload service can't be had): each log event is
// written to the Android log.
package com.alibaba.analytics.core.dispatch;

import android.util.Log;

import com.alibaba.analytics.core.model.LogEvent;

public class AnalyticsDispatcher {
    private static final AnalyticsDispatcher INSTANCE = new AnalyticsDispatcher();

    public static AnalyticsDispatcher getInstance() {
        return INSTANCE;
    }

    public void addLog(LogEvent event) {
        Log.d("AnalyticsDispatcher", String.valueOf(event));
    }
}
