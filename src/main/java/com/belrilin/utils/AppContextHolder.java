/*
 * Keeps one lazily created holder of the application context; the first getInstance call fixes it,
 * and release clears it so the next call builds another.
 */
package com.belrilin.utils;

import android.content.Context;

/**
 * Application Context持有类
 */
public class AppContextHolder {
    private Context context;
    private static AppContextHolder instance;

    public AppContextHolder(Context context) {
        this.context = context;
    }

    public static AppContextHolder getInstance(Context context) {
        if (instance == null) {
            instance = new AppContextHolder(context.getApplicationContext());
        }
        return instance;
    }

    public void release() {
        instance = null;
    }
}
