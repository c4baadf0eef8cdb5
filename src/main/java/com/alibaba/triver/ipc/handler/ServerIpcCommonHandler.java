/*
 * Dispatches common IPC messages from app processes by their what code. It starts, opens, closes
 * and destroys mini apps through TriverContainerManager, forwards process messages, and appends
 * APM log lines. While data is not yet synced, codes 2 and 101 also schedule an idle task that
 * refreshes app info, marks data as synced and clears unused plugin cache. Starting an app needs a
 * task id, looked up from the app record or the running task list. Each message reads appId from
 * its bundle, and a shared empty bundle stands in when data is missing.
 */
package com.alibaba.triver.ipc.handler;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.ariver.integration.RVMain;
import com.alibaba.ariver.integration.ipc.server.RVAppRecord;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.service.RVEnvironmentService;
import com.alibaba.ariver.kernel.common.service.executor.ExecutorType;
import com.alibaba.ariver.kernel.common.service.executor.RVExecutorService;
import com.alibaba.ariver.kernel.common.utils.BundleUtils;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.ariver.kernel.ipc.IpcMessage;
import com.alibaba.ariver.kernel.ipc.IpcMessageHandler;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.triver.Triver;
import com.alibaba.triver.center.AppInfoCenter;
import com.alibaba.triver.center.PluginInfoCenter;
import com.alibaba.triver.container.TriverContainerManager;
import com.alibaba.triver.utils.CommonUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class ServerIpcCommonHandler implements IpcMessageHandler {
    private static final String TAG = "Triver:ServerIpcCommonHandler";
    /**
     * Shared and never written here, so lookups on a missing data bundle return null or zero.
     */
    private final Bundle emptyBundle = new Bundle();

    @Override
    public void handleMessage(IpcMessage ipcMessage) {
        Message message = ipcMessage.bizMsg;
        Bundle bundle = message.getData();
        if (bundle == null) {
            bundle = emptyBundle;
        }
        // May be null when the sender omitted it; the cases pass it on unchecked.
        String appId = bundle.getString("appId");
        switch (message.what) {
            case 1: {
                Bundle params = (Bundle) BundleUtils.getParcelable(bundle, "startParams");
                boolean isMainProcess = false;
                if (params != null) {
                    Object isMainProcessObj = params.get("_main_process");
                    // The value is read as text, so both Boolean true and the string "true" count;
                    // any other value, or a missing key, means a non-main process.
                    isMainProcess = isMainProcessObj == null ? false : Boolean.parseBoolean(isMainProcessObj.toString());
                }
                // not main process, force init triver
                if (!isMainProcess) {
                    Application context = RVProxy.get(RVEnvironmentService.class).getApplicationContext();
                    // Outside the main process the container is initialized before startApp, using
                    // a timeout of 7500.
                    TriverContainerManager.getInstance().initWithTimeout(context, 7500L);
                }
                // The start token locates the app record used to find the hosting task; -1 is
                // passed when none is found.
                TriverContainerManager.startApp(appId, getTaskIdForApp(bundle.getLong("startToken")));
                break;
            }
            case 2: {
                TriverContainerManager.getInstance().updateAppState(appId, false);
                if (!Triver.isDataSynced()) {
                    // The synced flag is set inside the task, so it is scheduled only while no
                    // earlier run has completed.
                    RVProxy.get(RVExecutorService.class).getExecutor(ExecutorType.IDLE).execute(new Runnable() {
                        @Override
                        public void run() {
                            AppInfoCenter.refreshAppInfo();
                            Triver.setDataSynced(true);
                            // The cache check time is used both as the app preload timeout and as
                            // the value passed to clearUnusedCache.
                            long preloadTimeout = CommonUtils.getCacheClearCheckTime();
                            AppInfoCenter.setPreloadTimeout(preloadTimeout);
                            PluginInfoCenter.clearUnusedCache(preloadTimeout);
                        }
                    });
                }
                break;
            }
            // Same idle sync as code 2, after notifying the container of the app event.
            case 101: {
                TriverContainerManager.getInstance().onAppEvent(appId);
                if (!Triver.isDataSynced()) {
                    RVProxy.get(RVExecutorService.class).getExecutor(ExecutorType.IDLE).execute(new Runnable() {
                        @Override
                        public void run() {
                            AppInfoCenter.refreshAppInfo();
                            Triver.setDataSynced(true);
                            long preloadTimeout = CommonUtils.getCacheClearCheckTime();
                            AppInfoCenter.setPreloadTimeout(preloadTimeout);
                            PluginInfoCenter.clearUnusedCache(preloadTimeout);
                        }
                    });
                }
                break;
            }
            case 102:
                TriverContainerManager.getInstance().onAppClosed(appId);
                break;
            // Opens a mini app from this process with the URI and params carried in the message.
            case 103: {
                Uri openUri = bundle.getParcelable("openUri");
                Bundle params = bundle.getBundle("openParams");
                Triver.openApp(RVProxy.get(RVEnvironmentService.class).getApplicationContext(), openUri, params);
                break;
            }
            // Passes the nested processMessage bundle, which may be null, to the container
            // together with the application context.
            case 105: {
                TriverContainerManager.getInstance().handleProcessMessage(
                        RVProxy.get(RVEnvironmentService.class).getApplicationContext(), bundle.getBundle("processMessage"));
                break;
            }
            // APM stage data is written off the IPC thread by writeApmLog.
            case 203: {
                writeApmLog(bundle);
                break;
            }
            case 202: {
                TriverContainerManager.destroyApp(appId);
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * Lookup order is the record's stored running task, then a scan of running tasks for one whose
     * top activity class equals the record's activity class; -1 results when the record or its
     * activity class is missing or nothing matches.
     */
    private int getTaskIdForApp(long startToken) {
        //find task info.
        RVAppRecord appRecord = RVMain.getAppRecord(startToken);
        int taskId = -1;
        if (appRecord == null || appRecord.getActivityClz() == null) {
            return taskId;
        }
        if (appRecord.getRunningTaskInfo() != null) {
            return appRecord.getRunningTaskInfo().id;
        }
        // find task id by activity name
        String className = appRecord.getActivityClz().getName();
        ActivityManager am = (ActivityManager) RVProxy.get(RVEnvironmentService.class).getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            // On newer Android versions getRunningTasks returns only the caller's own tasks, so
            // the scan can miss and fall through to -1.
            List<ActivityManager.RunningTaskInfo> taskList = am.getRunningTasks(Integer.MAX_VALUE);
            for (ActivityManager.RunningTaskInfo task : taskList) {
                if (task.topActivity != null && TextUtils.equals(className, task.topActivity.getClassName())) {
                    return task.id;
                }
            }
        }
        return taskId;
    }

    /**
     * Appends one JSON line to APM_ONLINE under external storage, but only when the marker file
     * /data/local/tmp/.apm_online exists; bundles without a stage key are dropped before
     * scheduling.
     */
    private void writeApmLog(final Bundle bundle) {
        if (bundle == null || !bundle.containsKey("stage")) {
            return;
        }
        RVProxy.get(RVExecutorService.class).getExecutor(ExecutorType.IDLE).execute(new Runnable() {
            @Override
            public void run() {
                try {
                    boolean isOnlineGray = new File("/data/local/tmp/.apm_online").exists();
                    if (!isOnlineGray) {
                        return;
                    }
                    String stage = bundle.getString("stage");
                    String extra = bundle.getString("extra");
                    if (TextUtils.isEmpty(stage)) {
                        return;
                    }
                    // stage must parse as a JSON array and extra as a JSON object; a parse failure
                    // is caught by the outer handler and logged.
                    JSONArray jsonArray = JSON.parseArray(stage);
                    JSONObject jsonObject = null;
                    if (!TextUtils.isEmpty(stage)) {
                        jsonObject = JSON.parseObject(extra);
                    }
                    // Each record carries type Triver, the stage array, the extra object, and
                    // empty url and pageName fields.
                    JSONObject log = new JSONObject();
                    log.put("type", "Triver");
                    log.put("stage", jsonArray);
                    log.put("extra", jsonObject);
                    log.put("url", "");
                    log.put("pageName", "");

                    File fileDirectory = new File(Environment.getExternalStorageDirectory(), "com.taobao.taobao");
                    if (!fileDirectory.exists()) {
                        fileDirectory.mkdirs();
                    }
                    File file = new File(fileDirectory, "APM_ONLINE");
                    // A createNewFile failure is only logged; the existence check after it decides
                    // whether to write.
                    if (!file.exists()) {
                        try {
                            file.createNewFile();
                        } catch (IOException e) {
                            RVLogger.e(TAG, "log2TMQ error", e);
                        }
                    }
                    if (!file.exists()) {
                        return;
                    }
                    FileOutputStream fos = null;
                    try {
                        // Opened in append mode, with a line separator before and after the record
                        // so entries stay one per line.
                        fos = new FileOutputStream(file, true);
                        String separator = System.getProperty("line.separator");
                        fos.write(separator.getBytes());
                        fos.write(log.toString().getBytes());
                        fos.write(separator.getBytes());
                        fos.flush();
                        fos.close();
                    } catch (FileNotFoundException ex) {
                        RVLogger.e(TAG, "log2TMQ error", ex);
                    } catch (IOException ex) {
                        RVLogger.e(TAG, "log2TMQ error", ex);
                    } finally {
                        if (fos != null) {
                            try {
                                fos.close();
                            } catch (IOException e) {
                                RVLogger.w(Log.getStackTraceString(e));
                            }
                        }
                    }
                } catch (Exception ex) {
                    RVLogger.e(TAG, "log2TMQ error", ex);
                }
            }
        });
    }
}
