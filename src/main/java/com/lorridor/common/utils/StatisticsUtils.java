package com.lorridor.common.utils;

import android.content.Context;

/**
 * The older name of {@link EventTracker} for events without parameters.
 */
public class StatisticsUtils {

    public static void onEvent(Context context, String eventId) {
        EventTracker.logEmptyEvent(context, eventId);
    }
}
