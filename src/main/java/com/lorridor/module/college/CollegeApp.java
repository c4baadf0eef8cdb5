/*
 * Application entry that runs the base application setup and then initialises the CommonModule
 * singleton.
 */
package com.lorridor.module.college;

import com.lorridor.common.BaseApplication;
import com.lorridor.common.CommonModule;

public class CollegeApp extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();

        CommonModule.getInstance().init();

    }
}
