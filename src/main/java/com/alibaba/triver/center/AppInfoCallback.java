/*
 * Callback with two worker-thread hooks: one receives a JSON config for a host and version, the
 * other a list of app models.
 */
package com.alibaba.triver.center;

import android.support.annotation.WorkerThread;

import com.alibaba.ariver.resource.api.models.AppModel;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

public interface AppInfoCallback {

    @WorkerThread
    void onConfigReceived(String host, String version, JSONObject result);
    @WorkerThread
    void onAppModelsReceived(List<AppModel> result);
}
