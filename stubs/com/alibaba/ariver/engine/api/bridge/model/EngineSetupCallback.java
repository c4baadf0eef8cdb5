// Stand-in for the mini-app engine's setup callback.
package com.alibaba.ariver.engine.api.bridge.model;

public interface EngineSetupCallback {
    void initResult(boolean success, String message);
}
