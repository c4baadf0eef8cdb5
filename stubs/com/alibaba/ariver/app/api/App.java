// Stand-in for the mini-app container's running app (the container can't be had): the members
// that the fragments read.
package com.alibaba.ariver.app.api;

import android.os.Bundle;

public interface App {
    <T> T getData(Class<T> type);

    Bundle getStartParams();

    Bundle getSceneParams();

    boolean isExited();

    String getAppId();

    void putBooleanValue(String key, boolean value);

    long getStartToken();
}
