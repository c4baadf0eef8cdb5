// Stand-in for the mini-app container's V8 JS worker (the V8 engine can't be had): a worker is
// never created, so the callback is never called, and the worker runs no script.
package com.alibaba.triver.triver_worker.v8worker;

import android.os.Bundle;

import com.alibaba.ariver.app.api.App;
import com.alibaba.ariver.engine.api.Worker;
import com.alibaba.ariver.resource.api.models.PluginModel;

import java.util.List;

public class TRV8Worker implements Worker {
    public interface WorkerCallback {
        void onWorkerCreated(TRV8Worker worker);
    }

    public TRV8Worker(App app, String userAgent, List<PluginModel> plugins, Object workerId, WorkerCallback callback) {
    }

    @Override
    public void setStartupParams(Bundle startParams) {
    }

    public void loadPlugin(String pluginId) {
    }

    public void AlipayJSBridgeReady() {
    }

    @Override
    public void setWorkerId(String workerId) {
    }

    @Override
    public void setRenderReady() {
    }

    @Override
    public void tryToInjectStartupParamsAndPushWorker() {
    }

    @Override
    public void destroy() {
    }
}
