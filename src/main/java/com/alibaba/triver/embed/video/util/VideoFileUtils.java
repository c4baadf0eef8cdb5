/*
 * Helpers for video output files: one resolves the Taobao folder under external storage, creating
 * it when absent, and the other builds timestamped file names to place inside it, with the suffix
 * constants giving the extensions.
 */
package com.alibaba.triver.embed.video.util;

import android.content.Context;
import android.os.Environment;

import com.alibaba.triver.kit.api.utils.TriverToastUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class VideoFileUtils {
    public static final String TAOBAO_DIR = "/Taobao/";

    public static String MP4_SUFFIX = ".mp4";

    public static String AAC_SUFFIX = ".aac";

    /**
     * Returns null after showing a toast when external storage is not mounted, so callers must
     * handle null.
     */
    public static String getTaobaoDir(Context context) {
        String str;
        if (!"mounted".equals(Environment.getExternalStorageState())) {
            TriverToastUtils.showToast(context, "请查看您的SD卡是否存在! ");
            return null;
        }
        File externalStorageDirectory = Environment.getExternalStorageDirectory();
        File file = new File(externalStorageDirectory.toString() + TAOBAO_DIR);
        // The same path string is returned whether or not mkdir succeeds.
        if (!file.exists()) {
            file.mkdir();
            str = externalStorageDirectory.toString() + TAOBAO_DIR;
        } else {
            str = externalStorageDirectory.toString() + TAOBAO_DIR;
        }
        return str;
    }

    /**
     * Result is "TB_", the local time as yyyyMMdd_HHmmss, then the suffix, so MP4_SUFFIX yields
     * TB_<date>_<time>.mp4; two calls in one second with one suffix give the same name.
     */
    public static String createFileName(String str) {
        return "TB_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + str;
    }
}
