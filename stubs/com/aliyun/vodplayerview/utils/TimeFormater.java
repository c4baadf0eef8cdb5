// Replacement for the Aliyun player view's time formatter TimeFormater: milliseconds as "mm:ss", or
// "hh:mm:ss" from one hour.
package com.aliyun.vodplayerview.utils;

import java.util.Locale;

public class TimeFormater {
    public static String formatMs(int millis) {
        int totalSeconds = millis / 1000;
        int hours = totalSeconds / 3600;
        int minutes = totalSeconds / 60 % 60;
        int seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }
}
