/*
 * Opens in-app routes and web pages by turning URLs into ACTION_VIEW intents. openWithBundle first
 * tries a reflective router and falls back to dispatchUrl, which sends http URLs through
 * openWebUrl and starts everything else as an activity. Static lastUrl and lastJumpTime throttle
 * repeat opens, and ThrottleHandler clears them on the main thread.
 */
package com.lorridor.common.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.lorridor.common.BaseApplication;

import java.lang.reflect.Method;
import java.net.URLEncoder;

public class UrlRouter {
    private static String lastUrl = "";
    private static long lastJumpTime = 0;
    private static Handler handler;

    private static final int THROTTLE_MS = 500;
    private static final String SCHEME = "xsj://";

    static {
        // Runs when the class is first used, so BaseApplication.app must already be set; the
        // handler on the main looper resets the throttle state.
        handler = new ThrottleHandler(BaseApplication.app.getMainLooper());
    }

    public static void openWechatLogin(Context context) {
        openUrlWithRoute(context, SCHEME + "wechat_login");
    }

    public static void openUrl(Context context, String url) {
        dispatchUrl(context, url, null);
    }

    public static void openUrlWithRoute(Context context, String url) {
        openWithBundle(context, url, null);
    }

    public static void openWithBundle(Context context, String url, Bundle extras) {
        try {
            // Any failure, including a missing class or method or an exception thrown by the
            // invoked method, falls back to dispatchUrl with the same arguments.
            Class<?> clazz = Class.forName("com.lorridor.utils.i");
            Method method = clazz.getDeclaredMethod("startActivity", new Class<?>[]{Context.class, String.class, Bundle.class});
            method.setAccessible(true);
            method.invoke(clazz, context, url, extras);
        } catch (Exception e) {
            dispatchUrl(context, url, extras);
        }
    }

    public static void dispatchUrl(Context context, String url, Bundle extras) {
        try {
            // http and https URLs are rewrapped as internal routes and come back through openUrl,
            // so they are throttled on the rewritten URL.
            if (url.startsWith("http")) {
                openWebUrl(context, url);
                return;
            }
            // Only a repeat of the same URL within 500 ms is dropped: A at 0 ms opens, A at 200 ms
            // is ignored, B at 300 ms opens.
            if (TextUtils.isEmpty(lastUrl) || !lastUrl.equals(url)
                    || (System.currentTimeMillis() - lastJumpTime) >= THROTTLE_MS) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                if (!url.contains("newTask")) {

                }
                // NEW_TASK lets the intent start from a non-activity context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (extras != null) {
                    intent.putExtras(extras);
                }
                context.startActivity(intent);

                lastUrl = url;
                lastJumpTime = System.currentTimeMillis();
                // Each open replaces any pending reset, so the state clears 500 ms after the
                // latest open.
                handler.removeMessages(0);
                handler.sendEmptyMessageDelayed(0, THROTTLE_MS);
            }
        } catch (Exception e) {
            AppLog.logException(e);
        }
    }

    public static void forwardUrl(Context context, String url, Bundle extras) {
        dispatchUrl(context, url, extras);
    }

    public static void openWebUrl(Context context, String url) {
        if (url.contains("hs_sys_web")){
            // The whole incoming URL, URL-encoded, becomes the url query parameter; "hs_sys_web"
            // URLs go to simple_web, others to hs_tbs.
            openUrl(context, SCHEME + "simple_web?url=" + URLEncoder.encode(url));
        } else {
            openUrl(context, SCHEME + "hs_tbs?url=" + URLEncoder.encode(url));
        }
    }

    public static class ThrottleHandler extends Handler {
        ThrottleHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Clearing both fields lets the next open of any URL through.
                    lastJumpTime = 0;
                    lastUrl = "";
                    break;
            }
        }
    }
}
