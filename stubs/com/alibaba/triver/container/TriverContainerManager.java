// Stand-in for the mini-app container's app manager (the container can't be had): no mini-app
// runs, so starting, state changes, closing and destroying have nothing to act on.
package com.alibaba.triver.container;

import android.content.Context;
import android.os.Bundle;

public class TriverContainerManager {
    private static final TriverContainerManager INSTANCE = new TriverContainerManager();

    public static TriverContainerManager getInstance() {
        return INSTANCE;
    }

    public static void startApp(String appId, int taskId) {
    }

    public static void destroyApp(String appId) {
    }

    public void initWithTimeout(Context context, long timeoutMillis) {
    }

    public void updateAppState(String appId, boolean active) {
    }

    public void onAppEvent(String appId) {
    }

    public void onAppClosed(String appId) {
    }

    public void handleProcessMessage(Context context, Bundle message) {
    }
}
