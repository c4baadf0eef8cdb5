// Stand-in for the mini-app container's process preloader (mini-app processes can't be had here):
// there is no process to start, so preload does nothing.
package com.alibaba.triver.container;

import android.content.Context;

public class ProcessPreloader {
    private static final ProcessPreloader INSTANCE = new ProcessPreloader();

    public static ProcessPreloader getInstance() {
        return INSTANCE;
    }

    public void preload(Context context, long delayMillis) {
    }
}
