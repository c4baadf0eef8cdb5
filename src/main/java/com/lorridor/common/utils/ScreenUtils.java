package com.lorridor.common.utils;

import android.content.Context;

import com.lorridor.common.BaseApplication;

/**
 * The older name of {@link ScreenUtils2}: hands out the same instance, plus a static dp conversion
 * against the application context.
 */
public class ScreenUtils {

    public static ScreenUtils2 getInstance(Context context) {
        return ScreenUtils2.getInstance(context);
    }

    public static int dipToPx(int dip) {
        return ScreenUtils2.getInstance(BaseApplication.app).dpToPx(dip);
    }
}
