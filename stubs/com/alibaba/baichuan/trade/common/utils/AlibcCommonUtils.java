// Replacement for the Baichuan SDK's AlibcCommonUtils (not served by any registry): whether an app is
// installed, asked of the PackageManager.
package com.alibaba.baichuan.trade.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class AlibcCommonUtils {

    public static boolean isAppInstalled(Context context, String packageName) {
        if (context == null || packageName == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
