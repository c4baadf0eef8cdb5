// Stand-in for the mini-app engine's setup callback (nothing here reports a setup result to it).
package com.alibaba.ariver.engine.api.bridge.model;

public interface EngineSetupCallback {
}
