/*
 * Thin wrappers that forward a tag and message to android.util.Log at info, debug and error level,
 * plus a Callback interface with start, error and finish hooks.
 */
package com.taobao.alimama.cps.util;

import android.util.Log;

public final class LogUtil {

  public static void logInfo(String tag, String info) {
    Log.i(tag, info);
  }

  private static void logDebug(String tag, String info) {
    Log.d(tag, info);
  }

  private static void logError(String tag, String error) {
    Log.e(tag, error);
  }

  public interface Callback {
    void onStart();
    void onError();
    void onFinish();
  }
  private static Callback listener = null;

}
