// Stand-in for the mini-app container's app node (the container can't be had): holds the data
// handed to it, keyed by class, and is never started.
package com.alibaba.ariver.app;

import android.os.Bundle;

import com.alibaba.ariver.app.api.App;
import com.alibaba.ariver.app.api.AppManager;
import com.alibaba.ariver.resource.api.models.AppModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps data by class and two bundles; the manager argument is ignored, it never reports exiting,
 * and its start token is -1.
 */
public class AppNode implements App {
    private final Map<Class<?>, Object> data = new HashMap<>();
    private final Bundle startParams = new Bundle();
    private final Bundle sceneParams = new Bundle();

    public AppNode(AppManager manager) {
    }

    public <T> void setData(Class<T> type, T value) {
        data.put(type, value);
    }

    @Override
    public <T> T getData(Class<T> type) {
        return type.cast(data.get(type));
    }

    @Override
    public Bundle getStartParams() {
        return startParams;
    }

    @Override
    public Bundle getSceneParams() {
        return sceneParams;
    }

    @Override
    public boolean isExited() {
        return false;
    }

    @Override
    public String getAppId() {
        AppModel model = getData(AppModel.class);
        return model == null ? null : model.getAppId();
    }

    @Override
    public void putBooleanValue(String key, boolean value) {
        sceneParams.putBoolean(key, value);
    }

    @Override
    public long getStartToken() {
        return -1;
    }
}
