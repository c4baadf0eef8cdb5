package com.lorridor.common.utils;

/**
 * The older name of {@link AppLog}, with its short method names.
 */
public class LogUtils extends AppLog {

    public static void log(String msg) {
        logDebug(msg);
    }

    public static void logWithTag(String tag, String msg) {
        logVerbose(tag, msg);
    }

    public static void logError(String tag, String msg) {
        logSevere(tag, msg);
    }
}
