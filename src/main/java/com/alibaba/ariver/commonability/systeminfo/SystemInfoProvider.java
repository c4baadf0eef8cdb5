/*
 * Collects device, screen and window metrics into a JSON object. getSystemInfo reads build and
 * display data from the context. When caller-supplied SystemInfoParams are given, it also derives
 * the window height and title height in dp from pixel values through the private height helpers.
 * Whether the real display height replaces the metrics height depends on a config-center switch
 * matched against the params' adaptationKey. Most failures are caught inside the helpers and the
 * main method, so callers get partial data rather than an exception.
 */
package com.alibaba.ariver.commonability.systeminfo;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.alibaba.ariver.commonability.device.utils.DensityUtils;
import com.alibaba.ariver.commonability.device.utils.FileSizeFormatter;
import com.alibaba.ariver.commonability.device.utils.NavigationBarUtils;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.service.RVConfigService;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.fastjson.JSONObject;

import java.io.File;

/**
 * system info item factory for Ariver
 *
 */
public class SystemInfoProvider {
    private static final String LOG_TAG = "getSystemInfo";
    /**
     * Reported as fontSizeSetting when the caller leaves that field at 0.
     */
    private static final float DEFAULT_FONT_SIZE = 16f;

    /**
     * Input filled by the caller. titleBarHeight, navigationBarHeight and webViewHeight are in
     * pixels, since they are divided by display density, and a fontSizeSetting of 0 means unset.
     */
    public static class SystemInfoParams {
        public int currentBattery;
        public String adaptationKey;
        public float titleBarHeight;
        public float navigationBarHeight;
        public float webViewHeight;
        public boolean navigationBarShowing;
        public boolean fullScreen;
        public boolean transparentTitle;
        public String app;
        public String language;
        public String version;
        public String performance;
        public float fontSizeSetting;

        public static SystemInfoParams create() {
            return new SystemInfoParams();
        }
    }

    /**
     * Returns an empty object for a null context. Screen sizes stay in pixels, while window width
     * and the status bar and title heights are converted to dp; with a width of 1080 px at density
     * 3, windowWidth is 360. Any exception stops the filling but keeps the keys already put.
     */
    public JSONObject getSystemInfo(Context context, SystemInfoParams params) {
        JSONObject ret = new JSONObject();
        if (context != null) {
            try {
                DisplayMetrics metrics = context.getResources().getDisplayMetrics();
                ret.put("apiLevel", Build.VERSION.SDK_INT);
                ret.put("brand", Build.BRAND);
                ret.put("storage", getInternalMemorySize(context));
                ret.put("system", Build.VERSION.RELEASE);
                ret.put("platform", "Android");
                ret.put("model", (Build.MANUFACTURER + " " + Build.MODEL));
                if (metrics != null) {
                    float density = metrics.density;
                    int windowWidth = Math.round(metrics.widthPixels / density);
                    ret.put("screenHeight", metrics.heightPixels);
                    ret.put("screenWidth", metrics.widthPixels);
                    ret.put("pixelRatio", density);
                    ret.put("windowWidth", windowWidth);
                    float statusBarHeight = getStatusBarHeight(context, density);
                    ret.put("statusBarHeight", statusBarHeight);
                    // Window, battery and app fields appear only when params are given.
                    if (params != null) {
                        int windowHeight = getWindowHeight(context, metrics, params);
                        ret.put("windowHeight", windowHeight);

                        // Battery is sent as a string, so 85 becomes "85%".
                        ret.put("currentBattery", params.currentBattery + "%");
                        ret.put("transparentTitle", params.transparentTitle);
                        // Title height in dp, rounded: 168 px at density 3 gives 56.
                        int titleHeight = Math.round(params.titleBarHeight / density);
                        ret.put("titleBarHeight", titleHeight);

                        ret.put("app", params.app);
                        ret.put("performance", params.performance);
                        ret.put("language", params.language);
                        ret.put("version", params.version);
                        ret.put("fontSizeSetting",
                            params.fontSizeSetting == 0f ? DEFAULT_FONT_SIZE : params.fontSizeSetting);
                    }
                }
            } catch (Exception ignore) {
            }
        }
        return ret;
    }

    /**
     * Status bar height in dp, or 0 for a non-Activity context or a non-positive density. The
     * visible frame's top is used first, falling back to the system dimen when the frame reports
     * 0.
     */
    private float getStatusBarHeight(Context context, float density) {
        float height = 0;
        Rect frame = new Rect();
        if (context instanceof Activity && density > 0) {
            ((Activity) context).getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
            height = frame.top;
            if (height == 0) {
                height = getStatusBarResHeight(context);
            }
            height /= density;
        }
        return height;
    }

    /**
     * Window height in dp. Full-screen and transparent-title pages use the whole screen height;
     * otherwise the status bar plus title bar pixels are taken off first, so 2340 px minus 216 px
     * at density 3 gives 708. A showing navigation bar is then subtracted, and a webViewHeight
     * that still rounds to more than 0 dp replaces the result entirely.
     */
    private int getWindowHeight(Context context, DisplayMetrics metrics, SystemInfoParams params) {
        int windowHeight = 0;
        if (params.fullScreen || params.transparentTitle) {
            if (metrics != null) {
                windowHeight = Math.round(getRealScreenHeight(params, metrics, context) / metrics.density);
            }
        } else {
            int titleBarHeight = getTitleBarHeight(context, params.titleBarHeight);
            if (metrics != null) {
                windowHeight = Math.round((getRealScreenHeight(params, metrics, context) - titleBarHeight) / metrics.density);
            }
        }
        if (params.navigationBarShowing) {
            windowHeight -= Math.round(params.navigationBarHeight / metrics.density);
        }
        if (params.webViewHeight > 0) {
            // A value under half a dp, such as 1 px at density 3, rounds to 0 and is ignored.
            int webViewHeight = Math.round(params.webViewHeight / metrics.density);
            if (webViewHeight > 0) {
                windowHeight = webViewHeight;
            }
        }
        RVLogger.d(LOG_TAG, "webView height：" + params.webViewHeight + ",fullScreen" + params.fullScreen + ",transparentTitle"
                + params.transparentTitle + "final height" + windowHeight);
        return windowHeight;
    }

    /**
     * For an Activity, returns the pixel height of the status bar plus the title bar, truncated to
     * int; a titleBarHeight of 0 falls back to 48 dp. For other contexts, or if reading the window
     * throws, it returns the 1 dp pixel value from DensityUtils multiplied by 73.
     */
    private int getTitleBarHeight(Context context, float titleBarHeight) {
        try {
            if (context instanceof Activity) {
                Rect frame = new Rect();
                ((Activity) context).getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
                float statusBarHeight = frame.top;
                if (statusBarHeight == 0) {
                    statusBarHeight = getStatusBarResHeight(context);
                }
                return (int) (statusBarHeight + (titleBarHeight == 0 ? DensityUtils.dip2px(context, 48f) : titleBarHeight));
            }
        } catch (Throwable e) {
        }
        return DensityUtils.dip2px(context, 1f) * 73;
    }

    /**
     * 获取当前屏幕高度
     *
     * @param metrics 显示标准
     * @return 屏幕高度
     */
    private static int getRealScreenHeight(SystemInfoParams params, DisplayMetrics metrics, Context context) {
        // Starts from the display metrics height. It switches to the real display height only when
        // adaptation is enabled and API 17 or later allows reading it, and then subtracts a
        // showing navigation bar from that height.
        int height = metrics.heightPixels;

        if (context != null) {
            if (!isHeightAdaptationEnabled(params)) {
                RVLogger.d(LOG_TAG, "disable adapter navigationBar");
            } else {
                DisplayMetrics dm = new DisplayMetrics();
                WindowManager windowManager = (WindowManager) context
                        .getSystemService(Context.WINDOW_SERVICE);
                if (Build.VERSION.SDK_INT >= 17 && windowManager != null) { // real screen height needs API 17
                    Display display = windowManager.getDefaultDisplay();
                    display.getRealMetrics(dm);
                    if (NavigationBarUtils.isNavigationBarShowing(context)) { // NavigationBar is showing
                        int navigationHeight = NavigationBarUtils.getNavigationBarHeight(context);
                        height = dm.heightPixels - navigationHeight;
                        RVLogger.d(LOG_TAG, "navigationBar is showing");
                    } else {
                        height = dm.heightPixels;
                        RVLogger.d(LOG_TAG, "navigationBar is hiding");
                    }
                }
            }
        }
        return height;
    }

    /**
     * Config key whose value is either "all" or a comma-separated list of adaptation keys.
     */
    private static final String TA_SYSTEM_INFO_ENABLE_HEIGHT_ADAPTATION_KEY = "ta_systemInfo_enable_height_adaptation";

    /**
     * Judge from config center if adaptation view height is enable while navigation hided
     *
     * @return true/false
     */
    private static boolean isHeightAdaptationEnabled(SystemInfoParams params) {
        // Returns false when the config service or params are missing, or when either the config
        // value or adaptationKey is empty. "all" enables every non-empty key; otherwise entries
        // are trimmed and compared case-sensitively, so config "a, b" enables key "b" but not "B".
        RVConfigService configService = RVProxy.get(RVConfigService.class);
        boolean ret = false;
        if (configService != null && params != null) {
            String enableAdaptationKeyStr = configService.getConfig(TA_SYSTEM_INFO_ENABLE_HEIGHT_ADAPTATION_KEY, "");
            if (!TextUtils.isEmpty(enableAdaptationKeyStr) && !TextUtils.isEmpty(params.adaptationKey)) {
                if (TextUtils.equals(enableAdaptationKeyStr, "all")) {
                    ret = true;
                } else {
                    try {
                        String keys[] = enableAdaptationKeyStr.split(",");
                        for (String key : keys) {
                            if (params.adaptationKey.equals(key.trim())) {
                                ret = true;
                                break;
                            }
                        }
                    } catch (Throwable e) {
                        RVLogger.e(LOG_TAG, e);
                    }
                }
            }
        }
        return ret;
    }

    /**
     * Reads the platform's status_bar_height dimen in pixels, returning 0 for a null context or
     * when the resource id is not found.
     */
    private static float getStatusBarResHeight(Context context) {
        float statusBarHeight = 0f;
        if (context == null) {
            return statusBarHeight;
        }

        // get status bar height
        int resourceId = context.getResources().getIdentifier(
                "status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    /**
     * 获取本机内部存储总大小
     *
     * @param context
     * @return String
     */
    public static String getInternalMemorySize(Context context) {
        // getBlockSizeLong and getBlockCountLong need API 18, so older systems get an empty
        // string.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return "";
        }
        String size = "";
        try {
            File path = Environment.getDataDirectory();//获取目录文件
            StatFs stat = new StatFs(path.getPath());//存储位置信息类
            long blockSize = stat.getBlockSizeLong();//获取block大小
            long totalBlocks = stat.getBlockCountLong();//获取block数
            // Gives the total capacity of the data partition in bytes, blocks times block size,
            // not the free space. Any failure is logged and leaves the empty string.
            size = FileSizeFormatter.formatSize(totalBlocks * blockSize);
        } catch (Throwable t) {
            RVLogger.e(LOG_TAG, "getInternalMemorySize...", t);
        }
        return size;
    }
}
