// Replacement for the mini-app kernel's logger: writes to the Android log.
package com.alibaba.ariver.kernel.common.utils;

import android.util.Log;

public class RVLogger {
    private static final String TAG = "AriverKernel";

    /** A logger the host can plug in; this replacement keeps to the Android log. */
    public interface Proxy {
        void d(String tag, String content);

        void debug(String tag, String content);

        void e(String tag, String content, Throwable tr);

        void w(String tag, String content, Throwable tr);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, Throwable tr) {
        Log.e(tag, "", tr);
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, String.valueOf(msg), tr);
    }

    public static void w(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void printPerformanceLog(String tag, String msg) {
        Log.i("AriverPerf", tag + ": " + msg);
    }
}
