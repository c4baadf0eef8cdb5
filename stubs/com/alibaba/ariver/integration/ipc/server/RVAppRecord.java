// Stand-in for the mini-app container's record of a started app (the container can't be had).
package com.alibaba.ariver.integration.ipc.server;

import android.app.ActivityManager;

public interface RVAppRecord {
    Class<?> getActivityClz();

    ActivityManager.RunningTaskInfo getRunningTaskInfo();
}
