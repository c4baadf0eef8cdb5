// Replacement for the mini-app container's entry: the process check (the main process is the one
// named after the package) and the once-per-process app-info sync flag. Opening a mini-app is a
// stand-in: the container that runs one can't be had, so nothing opens.
package com.alibaba.triver;

import android.app.ActivityManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Process;

public class Triver {
    private static volatile boolean dataSynced;

    public static boolean isDataSynced() {
        return dataSynced;
    }

    public static void setDataSynced(boolean synced) {
        dataSynced = synced;
    }

    public static void openApp(Context context, Uri uri, Bundle params) {
    }

    public static boolean isMainProcess(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null || am.getRunningAppProcesses() == null) {
            return true;
        }
        int pid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.pid == pid) {
                return context.getPackageName().equals(info.processName);
            }
        }
        return true;
    }
}
