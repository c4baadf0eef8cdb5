/*
 * Keeps one process-wide AppContext holding the Context given to init, which also opens the
 * database through XsjDatabaseHelper; getContext returns null until init runs.
 */
package com.lorridor.common.database;

import android.content.Context;

/**
 *
 * 数据库上下文
 */
public class AppContext {

    private Context context;
    private static AppContext instance;

    public void init(Context context) {
        this.context = context;
        XsjDatabaseHelper.init();
    }

    public static AppContext getInstance() {
        if (instance == null) {
            instance = new AppContext();
        }
        return instance;
    }

    public Context getContext() {
        return context;
    }
}
