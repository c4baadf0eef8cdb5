/*
 * Static logging entry points that share the TAG constant; every method body is empty, so each
 * call returns at once and nothing is written anywhere.
 */
package com.lorridor.common.utils;

public class AppLog {

    /**
     * Default tag string; the methods here take their tag as an argument and do not read it.
     */
    public static final String TAG = "LorriDor";

    public static void logInfo(String s) {
    }

    public static void logVerbose(String tag, String s) {
    }

    public static void logError(String tag, String apiName, Throwable throwable) {
    }

    public static void logFormat(String tag, String fmt, Object... objs) {
    }

    public static void logFormatTag(String tagFmts, Object... objs) {
    }

    public static void logDebug(String s) {
    }

    public static void logWarning(String tag, String s) {
    }

    public static void logNotice(String tag, String msg) {
    }

    public static void logTrace(String tag, String msg) {
    }

    public static void logSevere(String tag, String msg) {
    }

    public static void logFatal(String tag, String msg) {
    }

    public static void logException(Throwable e) {
    }
}
