/*
 * Handles preload IPC messages in this process. Code 201 runs TriverProcessHelper cleanup and then
 * kills the current process. Code 204 unpacks an AppModel with its URL, start token and start
 * params and hands them to the OnPreloadPoint extension. Other codes are ignored.
 */
package com.alibaba.triver.ipc.handler;

import android.os.Bundle;
import android.os.Message;
import android.os.Parcelable;

import com.alibaba.ariver.kernel.api.extension.ExtensionPoint;
import com.alibaba.ariver.kernel.common.utils.ProcessUtils;
import com.alibaba.ariver.kernel.ipc.IpcMessage;
import com.alibaba.ariver.kernel.ipc.IpcMessageHandler;
import com.alibaba.ariver.resource.api.models.AppModel;
import com.alibaba.triver.ipc.TriverProcessHelper;
import com.alibaba.triver.point.OnPreloadPoint;

public class PreloadIpcHandler implements IpcMessageHandler {
    private final Bundle emptyBundle = new Bundle();

    @Override
    public void handleMessage(IpcMessage ipcMessage) {
        Message message = ipcMessage.bizMsg;
        Bundle data = message.getData();
        // An empty bundle stands in so the lookups below return defaults instead of dereferencing
        // null.
        if (data == null) {
            data = emptyBundle;
        }
        int what = message.what;
        if (what != 201) {
            if (what == 204) {
                Parcelable appInfo = data.getParcelable("appInfo");
                String url = data.getString("url");
                long startToken = data.getLong("startToken");
                Bundle startParams = data.getBundle("startParams");
                // Skipped when appInfo is missing or is not an AppModel.
                if (appInfo instanceof AppModel) {
                    ExtensionPoint.as(OnPreloadPoint.class).create().appInfoPointPreload(url, startToken, (AppModel) appInfo, startParams);
                }
            }
            return;
        }
        // killProcess ends this process, so cleanup has to run first.
        TriverProcessHelper.cleanup();
        android.os.Process.killProcess(ProcessUtils.getPid());
    }
}
