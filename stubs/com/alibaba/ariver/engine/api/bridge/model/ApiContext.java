// Stand-in for the mini-app engine's JS-API call context: the app that made the call.
package com.alibaba.ariver.engine.api.bridge.model;

public interface ApiContext {
    String getAppId();
}
