// Stand-in for the mini-app container's engine base (the JS engine and renderer can't be had):
// the calls an engine implements, on a node of the page tree.
package com.alibaba.ariver.engine;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.ariver.engine.api.Render;
import com.alibaba.ariver.engine.api.Worker;
import com.alibaba.ariver.engine.api.bridge.model.CreateParams;
import com.alibaba.ariver.engine.api.bridge.model.EngineInitCallback;
import com.alibaba.ariver.engine.api.bridge.model.EngineSetupCallback;
import com.alibaba.ariver.engine.api.bridge.model.InitParams;
import com.alibaba.ariver.kernel.api.node.Node;

public abstract class BaseEngineImpl {
    public BaseEngineImpl(String engineType, Node parentNode) {
    }

    public abstract void setup(Bundle setupParams, Bundle engineConfig, EngineSetupCallback callback);

    public abstract boolean isReady();

    public void init(InitParams initParams, EngineInitCallback callback) {
    }

    public abstract Render createRender(Context context, Node node, CreateParams createParams);

    public abstract Worker createWorker(Context context, Node node, String id, String parentFunName);

    protected void onDestroy() {
    }

    public abstract String getInstanceId();
}
