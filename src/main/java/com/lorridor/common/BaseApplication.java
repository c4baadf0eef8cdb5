/*
 * Exposes the running Application as a static Context once onCreate has stored it.
 */
package com.lorridor.common;

import android.app.Application;
import android.content.Context;

public class BaseApplication extends Application {


    public static Context app;

    @Override
    public void onCreate() {
        super.onCreate();
        // CommonModule.init reads this field, so it stays null until this line runs.
        app = this;

    }

}
